/*
 * Renders the weekly water goal card. The screen puts a card built from the default all-zero state
 * in AdaptiveContainer's left slot. In the trailing slot, it gets the view model through
 * ActivityViewModelFactory, registers it with the current lifecycle owner and redraws the card
 * from the view model's state.
 */
package water.profile

import androidx.compose.runtime.Composable
import ui.theme.colors.extendedColors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.profile.GoalCard
import app.viewmodel.AdaptiveContainer
import com.evrobex.android.yogacoach.R

@Composable
internal fun WaterWeeklyProfileContent(
    modifier: Modifier = Modifier,
    uiState: WaterWeeklyProfileUiState
) {
    // The color is read from the composition local, so the card follows the current theme.
    val extendedColors = extendedColors.current
    GoalCard(
        modifier = modifier,
        values = uiState.values,
        iconRes = R.drawable.ic_water_drop,
        titleRes = R.string.water_title,
        targetSteps = uiState.goal,
        goalString = uiState.goalString,
        color = extendedColors.blue,
    )
}

@Composable
fun WaterWeeklyProfileScreen(
    modifier: Modifier = Modifier
) {
    AdaptiveContainer(
        modifier = modifier,
        left = {
            WaterWeeklyProfileContent(
                modifier = modifier,
                uiState = WaterWeeklyProfileUiState()
            )
        }
    ) {
        // viewModel() reuses an existing instance from the current store owner, so the factory is
        // only used when no instance exists yet.
        val viewModel = viewModel<WaterWeeklyProfileViewModel>(
            factory = ActivityViewModelFactory(composer = currentComposer)
        )
        viewModel.observeLifecycle(LocalLifecycleOwner.current)
        // Starts from the flow's current value and recomposes on each new state.
        val uiState by viewModel.uiState.collectAsState()
        WaterWeeklyProfileContent(
            modifier = modifier,
            uiState = uiState
        )
    }
}
