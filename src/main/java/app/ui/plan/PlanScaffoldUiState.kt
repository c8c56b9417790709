/*
 * Screen state for PlanScaffold. Only title is read, for the title bar.
 */
package app.ui.plan

data class PlanScaffoldUiState(
    val title: String = "",
)
