package library

import app.session.SessionState.ActiveSession

/**
 * Each subclass is one row of the library list, drawn by SectionItemContent.
 */
sealed class LibraryItem {
    data class Header(val title: String) : LibraryItem()
    data class SessionsFocus(val itemsState: List<LibraryCardState>) : LibraryItem()
    data class SessionsFavorites(val itemsState: List<ActiveSession>) : LibraryItem()
    data class SessionsTypes(val itemsState: List<LibraryCardState>) : LibraryItem()
}
