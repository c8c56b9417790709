/*
 * Wraps a Boolean flow so that collectors receive only its true values, while false values are
 * dropped without buffering or any change of coroutine.
 */
package app.lifecycle.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }

    private class BooleanFilterCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // A false value ends the call without emitting, so a flow that never sends true leaves
            // the downstream with nothing.
            if (value) {
                downstream.emit(value)
            }
        }
    }
}
