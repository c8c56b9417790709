/*
 * Data for one card: session type, title, count text and image resource.
 */
package library

import yoga.domain.SessionType

data class LibraryCardState(
    val type: SessionType,
    val title: String,
    val count: String,
    val imageRes: Int
)
