package dailygoal

import app.time.dayRange
import dates.zonedDateTimeForDayOffset
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * Keeps the goal's data current: recomputed for the goal's day whenever the day changes, water is
 * added, or the app comes back to the foreground.
 */
class WaterIntakeStartJob(private val dailyGoal: WaterIntakeDailyGoal) {

    suspend operator fun invoke() {
        combine(
            dailyGoal.goalDateFlow,
            dailyGoal.waterIntakeManager.intakeEventsFlow.onStart { emit(Unit) },
            dailyGoal.appLifecycleObserver.foregroundFlow,
        ) { dayOffset, _, _ -> dayOffset }.collect { dayOffset ->
            val date = zonedDateTimeForDayOffset(dayOffset).toInstant().toEpochMilli()
            // the weight of the day: the latest one recorded by the end of that day
            val required = dailyGoal.getRequiredWaterIntakeInKg(dayRange(date).end)
            val intake = dailyGoal.waterIntakeManager.computeWaterIntakesForDay(date)
            dailyGoal.requiredIntakeFlow.value =
                WaterIntakeDailyGoal.Data(required, intake, (intake / required).toFloat(), dayOffset)
        }
    }
}
