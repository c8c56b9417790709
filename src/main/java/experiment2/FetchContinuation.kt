/*
 * Fetches variants on the manager's dispatcher, blocking on the returned future; failures are only
 * logged.
 */
package experiment2

import kotlinx.coroutines.withContext

suspend fun FeatureFlipManager.fetch() = withContext(dispatcher) {
    try {
        getClient().fetch(null).get()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
