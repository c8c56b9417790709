/*
 * Sets showQuit and hides the controller in a single state copy.
 */
package app.sessionplayer

object ShowQuitReducer : (SessionPlayerUiState) -> SessionPlayerUiState {
    override fun invoke(state: SessionPlayerUiState): SessionPlayerUiState {
        return state.copy(showController = false, showQuit = true)
    }
}
