/*
 * Returns a copy of the UI state with showController cleared, leaving every other field as it was.
 */
package app.sessionplayer

object HideControllerReducer : (SessionPlayerUiState) -> SessionPlayerUiState {
    override fun invoke(state: SessionPlayerUiState): SessionPlayerUiState {
        return state.copy(showController = false)
    }
}
