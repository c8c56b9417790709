/*
 * Holds the journal screen's items, rendered in list order, and starts empty.
 */
package app.journal.presentation

data class JournalUIState(
    val itemsState: List<JournalItem> = emptyList(),
)
