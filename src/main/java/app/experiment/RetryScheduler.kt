/*
 * Schedules a RetryTask on the executor after a delay in milliseconds and keeps the latest
 * ScheduledFuture under lock.
 */
package app.experiment

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class RetryScheduler(
    val config: BackoffConfig,
    val executor: ScheduledExecutorService
) {

    val lock = Any()
    var started: Boolean = false
    var stopped: Boolean = false

    var scheduledTask: ScheduledFuture<*>? = null

    fun schedule(attempt: Int, delay: Long, action: () -> Unit) {
        // Replacing scheduledTask under lock keeps only the most recent schedule reachable;
        // earlier futures are dropped, not cancelled.
        synchronized(lock) {
            scheduledTask = executor.schedule(
                RetryTask(this, action, attempt, delay),
                delay,
                TimeUnit.MILLISECONDS
            )
        }
    }
}
