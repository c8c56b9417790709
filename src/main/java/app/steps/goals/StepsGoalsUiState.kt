package app.steps.goals

import app.steps.Steps

/**
 * Counts are kept as ready-made strings; the defaults give a visible state with permission
 * granted.
 */
data class StepsGoalsUiState (
        val visible: Boolean = true,
        val hasPermission: Boolean = true,
        val stepsCount: String = "",
        val stepsCountGoal: String = "",
        val steps: List<Steps> = emptyList(),
        val text: String = "",
    )
