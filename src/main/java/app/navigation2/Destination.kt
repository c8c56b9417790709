/*
 * Declares a destination whose arguments have type T and adds no members of its own.
 */
package app.navigation2

interface Destination<T: Any> : eh.a_2<T>
