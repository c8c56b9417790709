/*
 * Immutable streak counts, longest-streak visibility and agenda day items, defaulting to zero,
 * false and empty.
 */
package app.profile.goal

import agenda.AgendaDayItemUiState

data class ProfileDailyGoalUiState(
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val longestStreakVisible: Boolean = false,
    val items: List<AgendaDayItemUiState> = emptyList(),
)
