/*
 * State update that marks the day validated, keeping sections and every other field unchanged.
 */
package app.agenda.header

import agenda.AgendaDayGoalUiState

object ResetGoalStateLambda : (AgendaDayGoalUiState) -> AgendaDayGoalUiState {
    override fun invoke(state: AgendaDayGoalUiState): AgendaDayGoalUiState =
        state.copy(isValidated = true)
}
