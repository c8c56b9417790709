package app.journal.presentation

import app.session.SessionState

/**
 * Sealed type to represent journal list screen items.
 */
sealed interface JournalItem {
    data class Header(val title: String) : JournalItem
    data class DailySession(val sessionState: SessionState) : JournalItem
    data class AdditionalSessions(val sessionsStates: List<SessionState.ActiveSession>) : JournalItem
    /**
     * One shared instance, so a keyed list can hold it only once.
     */
    object EmptyItem : JournalItem
}
