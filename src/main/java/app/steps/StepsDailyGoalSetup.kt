/*
 * Keeps goalReached in step with two inputs by combining the goal date with the steps client's
 * stepsState. It writes true only when the date is zero or below and steps are enabled, and
 * re-evaluates whenever either input changes.
 */
package app.steps

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class StepsDailyGoalSetup(
    private val goal: StepsDailyGoal
) {
    suspend fun run() {
        combine(
            goal.goalDateFlow,
            goal.stepsManager.stepsState
        ) { goalDate, enabled ->
            goalDate <= 0 && enabled
        }.collect(GoalUpdater(goal))
    }

    private class GoalUpdater(private val goal: StepsDailyGoal) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            goal.goalReached.value = value
        }
    }
}
