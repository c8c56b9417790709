/*
 * Keeps the length and level filter selections for the session filter sheet and publishes them in
 * two forms: a SessionFilterUiState for the sheet and two StateFlows of selected values.
 * durationFilters and levelFilters hold the item lists. updateFilters toggles one item, or clears
 * everything on null, then rebuilds the UI state from both lists and pushes the selected values
 * into the flows. The lists are declared above init, so they are already set when init passes this
 * view model to FilterStateMapper.
 */
package com.evrobex.android.yogacoach.features.sessionlist

import androidx.lifecycle.viewModelScope
import com.evrobex.android.yogacoach.R
import app.filter.ui.FilterBottomSheetItemState
import app.filter.ui.FilterStateMapper
import app.filter.ui.LengthFilter
import app.filter.ui.LevelFilter
import app.filter.ui.SessionFilterUiState
import app.viewmodel.ViewModelBase
import resources.StringResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionFilterViewModel(
    resourcesProvider: StringResolver,
    private val dispatcher: CoroutineDispatcher
) : ViewModelBase<SessionFilterUiState, Unit>(SessionFilterUiState()) {

    /**
     * Holds an empty list until the first updateFilters call; durations is its read-only view.
     */
    private val _selectedDurations = MutableStateFlow(emptyList<LengthFilter>())
    val durations = _selectedDurations.asStateFlow()

    /**
     * All items start unselected, and their labels are fixed text. Each toggle replaces the whole
     * list rather than changing items in place.
     */
    internal var durationFilters = listOf(
        FilterBottomSheetItemState(
            R.drawable.ic_length_1,
            LengthFilter.Below10,
            "< 10 min",
            false
        ),
        FilterBottomSheetItemState(
            R.drawable.ic_length_2,
            LengthFilter.Between10to15,
            "10 - 15 min",
            false
        ),
        FilterBottomSheetItemState(
            R.drawable.ic_length_3,
            LengthFilter.Between15to20,
            "15 - 20 min",
            false
        ),
        FilterBottomSheetItemState(
            R.drawable.ic_length_4,
            LengthFilter.Above20,
            "> 20 min",
            false
        )
    )

    /**
     * Works like the duration pair, but for LevelFilter values.
     */
    private val _selectedLevels = MutableStateFlow(emptyList<LevelFilter>())
    val levels = _selectedLevels.asStateFlow()

    internal var levelFilters = listOf(
        FilterBottomSheetItemState(
            R.drawable.ic_level,
            LevelFilter.Easy,
            "Easy",
            false
        ),
        FilterBottomSheetItemState(
            R.drawable.ic_level_2,
            LevelFilter.Medium,
            "Medium",
            false
        ),
        FilterBottomSheetItemState(
            R.drawable.ic_level_3,
            LevelFilter.Hard,
            "Hard",
            false
        )
    )

    // A null selection clears every item of the collection.
    private fun <V> toggleFilter(
        collection: List<FilterBottomSheetItemState<V>>,
        selection: V?
    ): List<FilterBottomSheetItemState<V>> = collection.map { item ->
        when (selection) {
            // An item is matched by equality with its value, so picking the same length twice
            // returns it to unselected.
            item.value -> item.copy(selected = !item.selected)
            null -> item.copy(selected = false)
            else -> item
        }
    }

    /**
     * Returns the values of the selected items, in list order.
     */
    private fun <V> List<FilterBottomSheetItemState<V>>.selectedFilters() =
        filter { it.selected }.map { filter -> filter.value }

    init {
        updateUiState(FilterStateMapper(resourcesProvider, this))
    }

    /**
     * An item of any other type matches no branch and leaves both lists unchanged, but the UI
     * state and the flows are still rebuilt.
     */
    fun <T> updateFilters(item: T) {
        viewModelScope.launch {
            // The lists are reassigned, and the state and flows are updated, on the injected
            // dispatcher.
            withContext(dispatcher) {
                when (item) {
                    is LengthFilter -> durationFilters = toggleFilter(durationFilters, item)
                    is LevelFilter -> levelFilters = toggleFilter(levelFilters, item)
                    // A null item resets both lists.
                    null -> {
                        durationFilters = toggleFilter(durationFilters, item)
                        levelFilters = toggleFilter(levelFilters, item)
                    }
                }
                // This is true if any single item in either list is selected.
                val filtersSelected = durationFilters.any { it.selected } || levelFilters.any { it.selected }
                // The previous section states are kept, and only their item lists are replaced.
                updateUiState { state ->
                    SessionFilterUiState(
                        hasActiveFilters = filtersSelected,
                        lengthFilters = state.lengthFilters.copy(items = durationFilters),
                        levelFilters = state.levelFilters.copy(items = levelFilters)
                    )
                }
                // StateFlow compares by equality, so a list with the same contents as before emits
                // nothing new.
                _selectedDurations.value = durationFilters.selectedFilters()
                _selectedLevels.value = levelFilters.selectedFilters()
            }
        }
    }

}
