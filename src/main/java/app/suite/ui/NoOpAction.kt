/*
 * A shared callback object whose invoke does nothing.
 */
package app.suite.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
