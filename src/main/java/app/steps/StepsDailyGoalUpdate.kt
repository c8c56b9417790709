package app.steps

import kotlinx.coroutines.withContext

class StepsDailyGoalUpdate(
    private val goal: Int,
    private val dataSource: StepsDailyGoal,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        if (!enabled) return
        // When the goal value cannot be converted, the update stops without changing the state or
        // reporting anything.
        val goal = dayEndTime(goal) ?: return
        // The fetch failure is caught here so it is reported instead of reaching the caller.
        val newState = runCatching {
            withContext(dataSource.stepsManager.scope) {
                StepsMinutesFetch(goal, dataSource.stepsManager).invoke()
            }
        }
        newState.onSuccess {
            dataSource.stepsByMinutes.value = StepsDailyGoal.Data(it)
        }.onFailure {
            logging.Logger.e(it)
        }
    }
}
