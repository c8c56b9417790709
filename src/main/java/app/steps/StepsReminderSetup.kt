/*
 * Refreshes the goal's step buckets on the goal's dispatcher. A ten-minute timer, the goal date,
 * foreground returns and the steps enabled state are combined, and each combined emission fetches
 * the buckets for that date into stepsByMinutes. The collection never completes on its own; it
 * ends only when its scope is cancelled.
 */
package app.steps

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes

internal class StepsReminderSetup(
    private val goal: StepsDailyGoal
) {
    suspend fun run() {
        withContext(goal.dispatcher) {
            StepsReminderCollector(goal).run()
        }
    }

    private class StepsReminderCollector(private val goal: StepsDailyGoal) {
        suspend fun run() {
            val initialDelay = 0L
            val period = 10.minutes
            // Ticks once right away, then every period
            val timerFlow = flow {
                delay(initialDelay)
                while (true) {
                    emit(Unit)
                    delay(period)
                }
            }

            val appForegroundFlow = goal.appLifecycleObserver.foregroundFlow
                .filter { it }
                .map { }

            // combine emits nothing until all four flows have produced a value, so no fetch
            // happens before the app first reports being in the foreground. After that, any single
            // source triggers another fetch.
            combine(
                timerFlow,
                goal.goalDateFlow,
                appForegroundFlow,
                goal.stepsManager.stepsState
            ) { _, goalDate, _, enabled ->
                withContext(goal.dispatcher) {
                    StepsReminderUpdate(goal)(goalDate, enabled)
                }
            }.collect()
        }

        private class StepsReminderUpdate(private val goal: StepsDailyGoal) {
            suspend operator fun invoke(goalDate: Int, enabled: Boolean) {
                // With steps disabled, the buckets are replaced by an empty list rather than
                // fetched, so stepsProgress recomputes from no buckets.
                val steps = if (enabled) goal.stepsManager.getStepsByMinutes(goalDate) else emptyList()
                goal.stepsByMinutes.value = StepsDailyGoal.Data(steps)
            }
        }
    }

}
