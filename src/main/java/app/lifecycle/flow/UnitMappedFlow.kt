/*
 * Turns each true value passed by a BooleanFilterFlow into a Unit signal, so collectors learn only
 * that the event happened, not any payload.
 */
package app.lifecycle.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitMappedFlow(
    private val upstream: BooleanFilterFlow
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            UnitMapCollector(collector)
        )
    }

    private class UnitMapCollector(
        private val downstream: FlowCollector<Unit>
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // The Boolean is ignored, because the upstream filter lets only true values reach this
            // point.
            downstream.emit(Unit)
        }
    }
}
