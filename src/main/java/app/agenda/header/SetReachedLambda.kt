/*
 * State update that stores a copy of the reached flags as sections and clears the validated flag.
 */
package app.agenda.header

import agenda.AgendaDayGoalUiState

class SetReachedLambda(private val reached: List<Boolean>) : (AgendaDayGoalUiState) -> AgendaDayGoalUiState {
    override fun invoke(state: AgendaDayGoalUiState): AgendaDayGoalUiState =
        state.copy(sections = reached.toList(), isValidated = false)
}
