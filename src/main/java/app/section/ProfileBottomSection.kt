/*
 * Shows two streak counters side by side at equal width, both fed by one DailyGoalViewModel built
 * from a factory taken from the hosting activity's entry point. The current streak is always
 * shown; the longest one appears only when the state allows it.
 */
package app.section

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.profile.goal.DailyGoalViewModel
import app.profile.goal.GoalStateProvider
import app.profile.goal.StreakCounter
import com.evrobex.android.yogacoach.R
import util.entryPoint
import util.findActivity

/**
 * The Profile tab's streaks, from the activity's DailyGoalViewModel: this week's current streak,
 * and the longest over 52 weeks once it is counted.
 */
@Composable
fun ProfileBottomSection(modifier: Modifier = Modifier) {
    // The !! throws when the composable isn't hosted in an activity, so this section must sit
    // inside one.
    val factory = entryPoint(GoalStateProvider::class.java, findActivity()!!).dailyGoalViewModelFactory()
    // The initializer runs only when no DailyGoalViewModel is stored yet for this owner, so
    // recomposition keeps the same model.
    val model: DailyGoalViewModel = viewModel(factory = viewModelFactory { initializer { factory.create() } })
    val state by model.uiState.collectAsState()
    Row(modifier) {
        // Passing true keeps this counter visible from the start, without waiting on any state.
        StreakCounter(Modifier.weight(1f), true, state.currentStreak, stringResource(R.string.profile_currentStreak))
        StreakCounter(Modifier.weight(1f), state.longestStreakVisible, state.longestStreak, stringResource(R.string.profile_longestStreak))
    }
}
