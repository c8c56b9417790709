/*
 * Screen state for the filter sheet; defaults are two empty groups and no active filters.
 */
package app.filter.ui

data class SessionFilterUiState(
    val hasActiveFilters: Boolean = false,
    val lengthFilters: FilterBottomSheetState<LengthFilter> = FilterBottomSheetState(),
    val levelFilters: FilterBottomSheetState<LevelFilter> = FilterBottomSheetState(),
)
