/*
 * Sets controller visibility from a hidden flag: true hides the controller, false shows it.
 */
package app.sessionplayer

class SetControllerVisibilityReducer(private val hidden: Boolean) : (SessionPlayerUiState) -> SessionPlayerUiState {
    override fun invoke(state: SessionPlayerUiState): SessionPlayerUiState {
        return state.copy(showController = !hidden)
    }
}
