/*
 * A single shared callback that ignores every call, for slots that need no action.
 */
package app.home

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
