/*
 * A subtype of Migration that adds no members of its own.
 */
package app.content.migration

interface Migrator<T>  : Migration<T>
