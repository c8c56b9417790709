package library

import app.session.SessionState.ActiveSession

/**
 * Each subclass is one row of the library list, drawn by SectionItemContent.
 * Types and focus rows hold card states, favorites hold active sessions, and headers hold only a
 * title.
 */
sealed interface LibraryItem {
    data class SessionsTypes(val itemsState: List<LibraryCardState>) : LibraryItem
    data class SessionsFocus(val itemsState: List<LibraryCardState>) : LibraryItem
    data class SessionsFavorites(val itemsState: List<ActiveSession>) : LibraryItem
    data class Header(val title: String) : LibraryItem
}
