/*
 * Returns a copy of the UI state with showQuit cleared, all else kept.
 */
package app.sessionplayer

object HideQuitReducer : (SessionPlayerUiState) -> SessionPlayerUiState {
    override fun invoke(state: SessionPlayerUiState): SessionPlayerUiState {
        return state.copy(showQuit = false)
    }
}
