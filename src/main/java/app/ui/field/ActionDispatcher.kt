/*
 * Sends each InputAction to the handler for its subtype, and the instance can be passed wherever
 * an (InputAction) -> Unit is expected.
 */
package app.ui.field

class ActionDispatcher(
    private val onPrimary: ((InputAction.Primary) -> Unit)?,
    private val onSecondary: ((InputAction.Secondary) -> Unit)?,
    private val onTertiary: ((InputAction.Tertiary) -> Unit)?
) : (InputAction) -> Unit {
    override fun invoke(action: InputAction) {
        // A null handler or an Other action makes the call do nothing.
        when (action) {
            is InputAction.Primary -> onPrimary?.invoke(action)
            is InputAction.Secondary -> onSecondary?.invoke(action)
            is InputAction.Tertiary -> onTertiary?.invoke(action)
            is InputAction.Other -> {}
        }
    }
}
