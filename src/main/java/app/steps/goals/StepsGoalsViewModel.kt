/*
 * Builds the UI state for daily steps from the step-per-minute data, the scheduled workout count
 * and the steps client state. The init block combines the three flows and recomputes the state
 * whenever any of them emits. The counting and text building run on the injected dispatcher.
 */
package app.steps.goals

import android.content.Context
import app.coach2.CalendarManager
import com.evrobex.android.yogacoach.R
import app.steps.StepsClientHolder
import app.steps.StepsDailyGoal
import app.steps.totalSteps
import app.viewmodel.ViewModelBase
import app.viewmodel.ViewModelFactory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepsGoalsViewModel(
    private val appContext: Context,
    private val dailyGoal: StepsDailyGoal,
    private val calendarManager: CalendarManager,
    private val stepsManager: StepsClientHolder,
    private val dispatcher: CoroutineDispatcher
) : ViewModelBase<StepsGoalsUiState, Unit>(StepsGoalsUiState()) {

    init {
        // combine emits only after each of the three flows has emitted once. collect() just keeps
        // it running in viewModelScope, because updateUi does the work and returns Unit.
        viewModelScope.launch {
            combine(
                dailyGoal.stepsByMinutes,
                calendarManager.countScheduledWorkouts.map { it <= 0 },
                stepsManager.stepsState,
                ::updateUi
            ).collect()
        }
    }

    private suspend fun updateUi(
        data: StepsDailyGoal.Data,
        recommended: Boolean,
        googleFitEnabled: Boolean
    ) {
        withContext(dispatcher) {
            // This local 8000-step target hides the dailyGoal constructor property inside this
            // block.
            val dailyGoal = 8000 // steps number for 100%
            val stepsTodayCount = data.stepsByMinutes.totalSteps()
            // trim the leading and trailing entries without steps
            val stepsTrue = data.stepsByMinutes.dropWhile { it.value == 0 }.dropLastWhile { it.value == 0 }
            updateUiState {
                it.copy(
                    visible = recommended,
                    hasPermission = googleFitEnabled,
                    steps = stepsTrue,
                    stepsCount = (stepsTodayCount).toString(),
                    stepsCountGoal = "/" + dailyGoal.toString(),
                    text = if (!googleFitEnabled) {
                        // Without the steps permission, the text asks the user to enable it,
                        // whatever the count is.
                        appContext.getString(R.string.steps_googlefit_enable_message)
                    } else {
                        if (stepsTodayCount < dailyGoal)
                        // The remaining distance uses 0.58 m per step and is truncated. For
                        // example, 3000 steps today leaves (8000 − 3000) × 0.58 / 1000 = 2.9,
                        // which is shown as "2 km".
                        appContext.getString(
                                R.string.bundle_goals_steps_recommended,
                                "${((dailyGoal - stepsTodayCount) * 0.58 / 1000F).toInt()} km"
                        ) else appContext.getString(R.string.statistic_steps_100)
                    }
                )
            }
        }
    }

    interface Factory : ViewModelFactory<StepsGoalsViewModel>
}
