/*
 * Ignores the incoming state; flag 0 hides the button, and any other value, such as 1 or -1, shows
 * it.
 */
package app.agenda.header

class BackToTodayMapper(private val visibleFlag: Int) : (BackToTodayButtonUiState) -> BackToTodayButtonUiState {
    override fun invoke(state: BackToTodayButtonUiState): BackToTodayButtonUiState {
        val visible = visibleFlag != 0
        return BackToTodayButtonUiState(visible)
    }
}
