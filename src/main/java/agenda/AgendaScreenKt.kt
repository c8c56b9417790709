/*
 * Draws each day's goal indicator in the agenda. A validated goal shows a check mark in a filled
 * circle. Any other goal shows its sections as bars. A small ringed dot is added when a
 * notification is visible. DailyGoalsList passes two GoalItem slots to AdaptiveContainer. The left
 * slot gets a default AgendaDayGoalUiState. The block slot gets the live state from a per-day
 * AgendaDailyGoalViewModel.
 */
package agenda

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evrobex.android.yogacoach.R
import dailygoal.DailyGoal
import app.agenda.header.AgendaDailyGoalViewModel
import app.viewmodel.AdaptiveContainer

/**
 * Draws an outer circle in the background color with an inner onSurface circle at 70% of its size,
 * so it looks like a ring. The caller's modifier sets the size: at 6.dp the inner circle is about
 * 4.2dp.
 */
@Composable
fun DayHeader( modifier: Modifier = Modifier) {

    Box(
        modifier
            .background(MaterialTheme.colors.background ,  CircleShape )) {
        Box(
            Modifier.fillMaxSize(0.7f)
                .align(Alignment.Center)
                .background(MaterialTheme.colors.onSurface, CircleShape)
        )
    }
}


@Composable
fun DailyGoalsList(
    modifier: Modifier = Modifier,
    dailyGoals: List<DailyGoal>,
    dayIndex: Int
) {

    // The view model key is the day index as a string, so each day gets its own instance in the
    // store. A second call with the same dayIndex reuses that instance, and the factory is not run
    // again. The factory gets currentComposer so it can find the hosting activity.
    AdaptiveContainer(modifier = modifier,
        left = {
           GoalItem(
               modifier = modifier,
               state = AgendaDayGoalUiState()
           )
        },
        block = {

            val dailyGoalViewModel = viewModel<AgendaDailyGoalViewModel>(key = dayIndex.toString(),
                factory = AgendaViewModelFactory(
                    composer = currentComposer,
                    goals = dailyGoals,
                    dayIndex = dayIndex
                ))

            dailyGoalViewModel.observeLifecycle(LocalLifecycleOwner.current)

            val dailyGoalUiState by dailyGoalViewModel.uiState.collectAsState()
            GoalItem(
                modifier = modifier,
                state = dailyGoalUiState
            )
        })
}


/**
 * The outer box is padded by GoalSize on both sides, which leaves room for the notification dot at
 * its end.
 */
@Composable
fun GoalItem(
    modifier: Modifier = Modifier,
    state: AgendaDayGoalUiState

) {

    Box(
        modifier
            .padding(horizontal = GoalSize)
    ) {

        // Exactly one of the check mark or the section bars is drawn, and validation takes
        // priority.
        if (state.isValidated) {
            Box(
                modifier
                    .size(GoalSize)
                    .align(Alignment.TopCenter)
                    .background(MaterialTheme.colors.onSurface, CircleShape)
            ) {
                // The check icon is half the circle's width, centered, and tinted onError so it
                // stands out on the onSurface fill.
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.5f).align(Alignment.Center),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.onError)
                )
            }

        } else {
            // The bars take the same GoalSize square at the top center as the check circle, so
            // both states take the same space.
            AgendaDayGoalBars(
                modifier = Modifier.size(GoalSize).align(Alignment.TopCenter),
                state = state.sections
            )
        }
        // The notification dot is drawn in both states, at the center of the box's end edge.
        if(state.notificationVisible) {
            DayHeader(modifier = Modifier.size(6.dp).align(Alignment.CenterEnd))
        }
    }
}
