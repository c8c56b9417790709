package com.evrobex.android.yogacoach

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bugsnag.android.Bugsnag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own start: MainApplication gets its component, is injected and runs the background start. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            ContentStandIn.ensureRunning()
            ContentStandIn.ensureB2BRunning()
        }
    }

    @Test
    fun startInjectsAndQueuesTheDailyContentRefresh() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        assertNotNull(app.workerFactory)
        assertNotNull(Bugsnag.client)
        val daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ContentWorker").get()
        assertEquals(1, daily.size)
        assertEquals(WorkInfo.State.ENQUEUED, daily[0].state)
    }
}
