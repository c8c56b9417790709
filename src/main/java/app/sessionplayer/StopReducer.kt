package app.sessionplayer

object StopReducer : (SessionPlayerUiState) -> SessionPlayerUiState {
    override fun invoke(state: SessionPlayerUiState): SessionPlayerUiState {
        // Playback goes on from the quit prompt: the prompt and the controller both go.
        return state.copy(showController = false, showQuit = false)
    }
}
