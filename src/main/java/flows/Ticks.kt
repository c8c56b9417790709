package flows

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

/** A tick after this delay, then one each period, until the collector is cancelled. */
infix fun Duration.ticks(period: Duration): Flow<Unit> = flow {
    delay(this@ticks)
    while (true) {
        emit(Unit)
        delay(period)
    }
}
