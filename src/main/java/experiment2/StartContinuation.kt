/*
 * Starts the manager by running a fetch on its dispatcher.
 */
package experiment2

import kotlinx.coroutines.withContext

suspend fun FeatureFlipManager.start() {
    withContext(dispatcher) {
        fetch()
    }
}
