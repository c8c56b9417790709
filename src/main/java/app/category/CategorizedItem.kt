/*
 * Contract for any item that exposes one read-only Category.
 */
package app.category

interface CategorizedItem {
    val category: Category
}
