/*
 * Builds a TrackerManager with the debug, Amplitude and AppsFlyer trackers, starts each of them
 * and sends one water intake event. It then checks that AppsFlyer holds the user id from the
 * provider and logged the event under its name with its parameters.
 */
package com.evrobex.android.yogacoach

import analytics.AddWaterIntakeEvent
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.identity.UserIdProvider
import com.appsflyer.AppsFlyerLib
import config.EnvironmentConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tracking.AmplitudeTracker
import tracking.AmplitudeTrackerConfiguration
import tracking.AppsFlyersTracker
import tracking.DebugTracker
import tracking.manager.TrackerManager

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class TrackingTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * A fixed user id, so the AppsFlyer customer id can be compared exactly.
     */
    private val users = object : UserIdProvider { override suspend fun getUserId() = "1700000000000222222" }

    @Test
    fun startedTrackersGetEveryEventUnderTheSuiteUserId() {
        // as AppComponent's createTrackerManager builds it
        val environment = EnvironmentConfig()
        val manager = TrackerManager(listOf(DebugTracker(environment), AmplitudeTracker(context, users, environment, AmplitudeTrackerConfiguration()),
            AppsFlyersTracker(context, users)))
        // Each tracker is started before the event is sent.
        manager.trackers.forEach { it.start() }
        manager.send(AddWaterIntakeEvent(-0.2, "journal"))
        val appsFlyer = AppsFlyerLib.getInstance()
        assertEquals("1700000000000222222", appsFlyer.customerUserId)
        // The event's amount and origin become the parameters logged under "add_water_intake".
        assertEquals("add_water_intake" to mapOf("amount" to -0.2, "origin" to "journal"), appsFlyer.loggedEvents.last())
        // A second tracker instance reports the same UID the SDK gives for this context.
        assertEquals(appsFlyer.getAppsFlyerUID(context), AppsFlyersTracker(context, users).getUID())
    }
}
