/*
 * Immutable data for one pose item: id, optional image URL, title and duration text.
 */
package app.pose

data class PoseItemUiState(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val duration: String
)
