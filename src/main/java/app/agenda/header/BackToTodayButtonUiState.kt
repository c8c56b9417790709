/*
 * Button visibility state, hidden unless set otherwise.
 */
package app.agenda.header

data class BackToTodayButtonUiState(val visible: Boolean = false)
