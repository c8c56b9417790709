/*
 * Sends events to Amplitude. start builds the client with the staging or production key and the
 * suite user id. Until start runs, track drops every event because the client is still null.
 */
package tracking

import android.content.Context
import app.identity.UserIdProvider
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import config.EnvironmentConfig
import kotlinx.coroutines.runBlocking

/** Product analytics through Amplitude, under the suite's user id. */
class AmplitudeTracker(
    private val context: Context,
    private val userIdProvider: UserIdProvider,
    private val environment: EnvironmentConfig,
    private val configuration: AmplitudeTrackerConfiguration,
) : Tracker {
    private var amplitude: Amplitude? = null

    override fun start() {
        // The environment's staging flag alone decides which project key is used.
        val key = if (environment.staging) configuration.stagingKey else configuration.productionKey
        // runBlocking blocks the calling thread until the user id is resolved.
        amplitude = Amplitude(Configuration(key, context)).setUserId(runBlocking { userIdProvider.getUserId() })
    }

    /** Events sent before start are not tracked. */
    override fun track(event: TrackingEvent) {
        amplitude?.track(event.name, event.properties)
    }
}
