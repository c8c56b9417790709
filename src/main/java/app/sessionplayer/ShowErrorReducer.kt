/*
 * Shows the error and hides the controller in a single state copy.
 */
package app.sessionplayer

object ShowErrorReducer : (SessionPlayerUiState) -> SessionPlayerUiState {
    override fun invoke(state: SessionPlayerUiState): SessionPlayerUiState {
        return state.copy(showController = false, showError = true)
    }
}
