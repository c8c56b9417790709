/*
 * Connects the session filter view model to the filter sheet and renders the length and level
 * groups separated by a divider. Every option tap passes that group's enum value to updateFilters.
 * Reset calls updateFilters with null, and validation is left to the caller's callback. The screen
 * holds no selection state; what shows as selected comes from the collected uiState.
 */
package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel
import ui.theme.colors.extendedColors as ExtendedColorsLocal

@Suppress("FunctionName")
@Composable
fun SessionFilterScreen(
    viewModel: SessionFilterViewModel,
    onValidateFilters: () -> Unit
) {
    // The delegated read subscribes this composable to uiState, so each new state value recomposes
    // the groups and updates which tiles appear selected.
    val state by viewModel.uiState.collectAsState()

    FilterBottomSheet(
        onValidateFilters = onValidateFilters,
        onResetFilters = {
            viewModel.updateFilters(null)
        },
        content = {
            FilterGroup(
                filterState = state.lengthFilters,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                onFilterClick = { selectedLength ->
                    viewModel.updateFilters(selectedLength)
                }
            )
            Divider(
                modifier = Modifier.padding(vertical = 32.dp),
                color = ExtendedColorsLocal.current.divider
            )
            FilterGroup(
                filterState = state.levelFilters,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                onFilterClick = { selectedLevel ->
                    viewModel.updateFilters(selectedLevel)
                }
            )
        }
    )
}
