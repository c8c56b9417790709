package experiment2

import experiment.model.e_2
import experiment.model.f_2
import experiment.model.h_2
import experiment.model.i_2
import experiment.model.j_2
import android.app.Application
import android.content.Context
import config.AppConfiguration
import app.experiment.g_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.identity.UserIdProvider

class FeatureFlipManager(
    val context: Context,
    val experimentConfiguration: ExperimentConfiguration,
    val appConfiguration: AppConfiguration,
    val userIdProvider: UserIdProvider,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * SupervisorJob keeps one failed child, such as a failed client build, from cancelling the
     * whole scope.
     */
    val scope = CoroutineScope(dispatcher + SupervisorJob())
    var clientDeferred: Deferred<i_2>? = null

    suspend fun getClient(): i_2 {
        // The client is built once per manager, and later calls await the same Deferred. A failed
        // build stays cached, so every await rethrows that error.
        if (clientDeferred == null) {
            clientDeferred = scope.async {
                val key = if (appConfiguration.isStaging) {
                    experimentConfiguration.stagingKey
                } else {
                    experimentConfiguration.productionKey
                }

                val builder = j_2.a_2()
                builder.k = DeviceIdentityProvider(
                    this@FeatureFlipManager,
                    userIdProvider.getUserId(),
                )
                var configuration = builder.a()

                // The context must be an Application. Otherwise the cast throws inside async and
                // surfaces at await.
                val appContext = context as Application

                val sharedExecutor = h_2.a
                val sharedClients = h_2.c
                // One shared client per instance name and key
                synchronized(sharedClients) {
                    val instanceName = configuration.b
                    // For example, instance name "a" with key "k" gives registry entry "a.k".
                    val registryKey = "$instanceName.$key"
                    // When an entry already exists, it is reused as is and the configuration below
                    // is not applied.
                    sharedClients[registryKey] ?: run {
                        g_2.a_5 = d6.a_2(configuration.a)
                        // The application-context value is filled in only when the builder left k
                        // unset.
                        if (configuration.k == null) {
                            val copy = configuration.a()
                            copy.k = f_2(appContext)
                            configuration = copy.a()
                        }
                        e_2(
                            key,
                            configuration,
                            h_2.b,
                            c6.a_2(
                                appContext,
                                key,
                                instanceName,
                            ),
                            sharedExecutor,
                        ).also { sharedClients[registryKey] = it }
                    }
                }
            }
        }
        return clientDeferred!!.await()
    }

    suspend fun getValue(key: String): String? {
        val client = getClient()
        return client.a(key).a
    }
}
