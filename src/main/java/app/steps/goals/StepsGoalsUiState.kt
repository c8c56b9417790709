/*
 * State for the steps goal card; its defaults give a visible, permitted state with empty strings
 * and no entries.
 */
package app.steps.goals

import app.steps.StepsEntry

data class StepsGoalsUiState (
        val visible: Boolean = true,
        val hasPermission: Boolean = true,
        val stepsCount: String = "",
        val stepsCountGoal: String = "",
        val steps: List<StepsEntry> = emptyList(),
        val text: String = "",
    )
