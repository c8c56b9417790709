/*
 * Holds the list's title and sessions; the defaults give an empty state.
 */
package app.filter.ui

import app.session.SessionState

data class SessionListUiState(
    val title: String = "",
    val items: List<SessionState.ActiveSession> = emptyList()
)
