/*
 * Derives a day's goal state from its goals: each goal's completion flow is paired with its
 * progress flow, all pairs are combined, and every combined emission either marks the day
 * validated or stores per-section reached flags. A separate coroutine sets notification visibility
 * once from the availability checker. All coroutines run in viewModelScope and start as soon as
 * the view model is built.
 */
package app.agenda.header

import agenda.AgendaDayGoalUiState
import agenda.DayAvailability
import app.viewmodel.ViewModelBase
import androidx.lifecycle.viewModelScope
import dailygoal.DailyGoal
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

class AgendaDailyGoalViewModel(
    private val dailyGoals: List<DailyGoal>,
    private val index: Int,
    private val availabilityChecker: DayAvailability,
) : ViewModelBase<AgendaDayGoalUiState, Unit>(AgendaDayGoalUiState()) {

    interface Factory {
        fun create(index: Int, dailyGoals: List<DailyGoal>): AgendaDailyGoalViewModel
    }

    data class Data(
        val isAvailable: Boolean,
        val isReached: Boolean,
    )

    init {
        val flows = dailyGoals.map { goal ->
            goal.isComplete
                .onEach { Logger.d("YYYY [$index] isAvailableFlow.onEach $it") }
                .combine(goal.progress) { isAvailable, isReached ->
                    Data(isAvailable, isReached)
                }
        }

        viewModelScope.launch {
            // Only logs the first goal's completion values; nothing in the state depends on it.
            dailyGoals.firstOrNull()?.isComplete?.collect {
                Logger.d("YYYY launch [$index] isAvailableFlow.onEach $it")
            }
        }

        viewModelScope.launch {
            combine(flows) { it }
                .collect { statuses ->
                    Logger.d("YYYY [$index] collect ${statuses.joinToString()}")
                    // Example: statuses (true,true),(false,false),(true,true) give [true,true], so
                    // the day is validated; (true,false),(true,true) give [false,true], which is
                    // stored as sections. With no available goal the list is empty, and an empty
                    // sections list is stored.
                    val availableReached = statuses.filter { it.isAvailable }.map { it.isReached }
                    // Only validated when there is at least one available goal and all of them are reached.
                    if (availableReached.isNotEmpty() && availableReached.all { it }) {
                        updateUiState(ResetGoalStateLambda)
                    } else {
                        updateUiState(SetReachedLambda(availableReached))
                    }
                }
        }

        viewModelScope.launch {
            val selectable = availabilityChecker.isSelectable(index)
            // Any result other than true hides the notification.
            updateUiState { it.copy(notificationVisible = selectable == true) }
        }
    }
}
