package app.steps

import kotlinx.coroutines.withContext

class StepsDailyGoalUpdate(
    private val dayOffset: Int,
    private val dataSource: StepsDailyGoal,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        if (!enabled) return
        // For a day to come, the update stops without changing the state or
        // reporting anything.
        val endTime = dayEndTime(dayOffset) ?: return
        // The fetch failure is caught here so it is reported instead of reaching the caller.
        val newState = runCatching {
            withContext(dataSource.stepsManager.dispatcher) {
                StepsMinutesFetch(endTime, dataSource.stepsManager).invoke()
            }
        }
        newState.onSuccess {
            dataSource.stepsByMinutes.value = StepsDailyGoal.Data(it)
        }.onFailure {
            logging.Logger.e(it)
        }
    }
}
