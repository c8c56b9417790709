/*
 * Immutable UI state holding per-section booleans and two flags, all defaulting to empty or false.
 */
package agenda

data class AgendaDayGoalUiState(
    val sections: List<Boolean> = emptyList(),
    val notificationVisible: Boolean = false,
    val isValidated: Boolean = false
)
