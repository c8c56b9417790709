/*
 * A sealed hierarchy of session states, so a when over SessionState is exhaustive with its two
 * cases; the panels take only ActiveSession.
 */
package app.session

sealed interface SessionState {
    data class ActiveSession(
        val id: String,
        val type: String?,
        val name: String?,
        val imageUrl: String?,
        val iconTextStates: List<IconTextState>,
        val placeholder: Int? = null,
    ) : SessionState

    /**
     * Unlike ActiveSession, this state has no type field.
     */
    data class CompletedSession(
        val id: String,
        val name: String?,
        val imageUrl: String?,
        val iconTextStates: List<IconTextState>,
        val placeholder: Int? = null,
    ) : SessionState
}
