/*
 * Sends attribution and events to AppsFlyer's shared instance. start sets the suite user id and
 * starts the SDK, and track logs each event with its properties.
 */
package tracking

import android.content.Context
import app.identity.UserIdProvider
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.runBlocking

/** Attribution and events through AppsFlyer, under the suite's user id. */
class AppsFlyersTracker(val context: Context, private val userIdProvider: UserIdProvider) : Tracker {

    fun getUID(): String = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

    override fun start() {
        AppsFlyerLib.getInstance().run {
            // The customer user id is set before start(context). runBlocking blocks the caller
            // until the id is available.
            setCustomerUserId(runBlocking { userIdProvider.getUserId() })
            start(context)
        }
    }

    /**
     * Events go to the shared instance whether or not start has run.
     */
    override fun track(event: TrackingEvent) =
        AppsFlyerLib.getInstance().logEvent(context, event.name, event.properties)
}
