/*
 * A single-method interface that receives a value of type T and can be written as a lambda.
 */
package app.cursor

fun interface Callback<T> {
    fun accept(value: T)
}
