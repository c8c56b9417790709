/*
 * Returns a copy of the UI state with showError cleared, all else kept.
 */
package app.sessionplayer

object HideErrorReducer : (SessionPlayerUiState) -> SessionPlayerUiState {
    override fun invoke(state: SessionPlayerUiState): SessionPlayerUiState {
        return state.copy(showError = false)
    }
}
