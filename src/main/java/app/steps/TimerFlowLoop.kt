/*
 * Emits one tick after initialDelay milliseconds, then one every period milliseconds, and never
 * returns normally.
 */
package app.steps

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TimerFlowLoop(
    private val initialDelay: Long,
    private val period: Long
) {
    suspend operator fun invoke(ticker: FlowCollector<Unit>) {
        delay(initialDelay)
        ticker.emit(Unit)
        // Only cancellation or a throwing collector ends this loop.
        while (true) {
            delay(period)
            ticker.emit(Unit)
        }
    }
}
