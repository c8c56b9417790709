/*
 * Data for one day cell; the defaults make an empty, unselected placeholder.
 */
package agenda

import dailygoal.DailyGoal

data class AgendaDayItemUiState(
    val state: AgendaDayState = AgendaDayState.Default,
    val text: String = "",
    val dateDelta: Int = 0,
    val dailyGoals: List<DailyGoal> = listOf(),
)
