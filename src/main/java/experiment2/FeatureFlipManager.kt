/*
 * Lazily creates one Amplitude Experiment client per manager and reads flag variant values from
 * it. The client uses the staging or production key, and every caller awaits the same deferred.
 */
package experiment2

import android.app.Application
import android.content.Context
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import config.EnvironmentConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.identity.UserIdProvider

class FeatureFlipManager(
    val context: Context,
    val experimentConfiguration: ExperimentConfiguration,
    val appConfiguration: EnvironmentConfig,
    val userIdProvider: UserIdProvider,
    val dispatcher: CoroutineDispatcher,
) {
    val scope = CoroutineScope(dispatcher + SupervisorJob())
    var clientDeferred: Deferred<ExperimentClient>? = null

    suspend fun getClient(): ExperimentClient {
        // The lock makes concurrent first callers share one async start instead of initializing
        // twice; the await happens outside it.
        synchronized(this) {
            if (clientDeferred == null) {
                clientDeferred = scope.async {
                    val key = if (appConfiguration.staging) {
                        experimentConfiguration.stagingKey
                    } else {
                        experimentConfiguration.productionKey
                    }

                    val configuration = ExperimentConfig.Builder()
                        .userProvider(DeviceIdentityProvider(this@FeatureFlipManager, userIdProvider.getUserId()))
                        .build()

                    // The cast throws if context is not an Application, which fails the stored
                    // deferred, so every later getClient call rethrows.
                    val appContext = context as Application
                    // One shared client per instance name and key
                    Experiment.initialize(appContext, key, configuration)
                }
            }
        }
        return clientDeferred!!.await()
    }

    suspend fun getValue(key: String): String? {
        val client = getClient()
        // Reads the variant the client currently holds; its value may be null, for example before
        // any fetch.
        return client.variant(key).value
    }
}
