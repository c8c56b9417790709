/*
 * Adapts a session-id callback into a no-argument action bound to one session's id.
 */
package app.session

class SessionClickAction(
    private val onSessionClick: (sessionId: String) -> Unit,
    private val state: SessionState.ActiveSession,
) : () -> Unit {
    override fun invoke() = onSessionClick(state.id)
}
