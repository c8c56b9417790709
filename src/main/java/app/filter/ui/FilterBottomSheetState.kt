/*
 * Holds one filter group's heading and its option items; defaults give an untitled, empty group.
 */
package app.filter.ui

data class FilterBottomSheetState<T>(
    val title: String = "",
    val items: List<FilterBottomSheetItemState<T>> = listOf(),
)
