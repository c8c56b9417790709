/*
 * Builds a fresh SessionFilterUiState whose length and level groups get localized titles and items
 * read from the view model. Only hasActiveFilters is copied from the incoming state. As a function
 * type, an instance can be passed wherever a state transform is expected.
 */
package app.filter.ui

import com.evrobex.android.yogacoach.R
import com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel
import resources.StringResolver

internal class FilterStateMapper(
    private val resources: StringResolver,
    private val viewModel: SessionFilterViewModel
) : (SessionFilterUiState) -> SessionFilterUiState {
    override fun invoke(state: SessionFilterUiState): SessionFilterUiState = SessionFilterUiState(
        lengthFilters = FilterBottomSheetState(
            title = resources.getString(R.string.common_length),
            items = viewModel.durationFilters,
        ),
        levelFilters = FilterBottomSheetState(
            title = resources.getString(R.string.Settings_level),
            items = viewModel.levelFilters
        ),
        hasActiveFilters = state.hasActiveFilters
    )
}
