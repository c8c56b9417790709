/*
 * Holds the library screen's list of items, which starts empty.
 */
package library

data class LibraryUIState(
    val itemsState: List<LibraryItem> = listOf(),
    )
