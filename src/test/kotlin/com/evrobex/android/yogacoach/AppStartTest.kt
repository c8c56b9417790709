package com.evrobex.android.yogacoach

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.b2b.code.B2BCodeSendingViewModel
import app.suite.ui.B2BDialogFragment
import app.suite.ui.Origin
import com.evrobex.android.yogacoach.features.settings.SettingsViewModel
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bugsnag.android.Bugsnag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's own start: MainApplication gets its component, is injected and runs the background start; MainActivity shows the Journal tab. */
@RunWith(AppTestRunner::class)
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

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun launchingMainActivityShowsTheJournalTab() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForText("Today's session")
        compose.onNodeWithText("Today").assertIsDisplayed()
        launched.pause().stop().destroy()
        // the activity's delayed tasks run out, as the next test needs an idle main looper
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun theCodeSheetGetsItsViewModelFactoryFromTheFragmentScope() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val sheet = B2BDialogFragment.newInstance(null, Origin.Settings)
        sheet.show(activity.supportFragmentManager, "b2b")
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(sheet.sendingCodeFactory.create(null, NavHostController(activity), Origin.Settings) is B2BCodeSendingViewModel)
        sheet.dismissNow()
        launched.pause().stop().destroy()
        // the activity's delayed tasks run out, as the next test needs an idle main looper
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun activityScopeBuildsEveryKeyedViewModel() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val activity = ContentStandIn.activityComponent(app)
        val factory = ContentStandIn.viewModels(app)
        // Hilt looks a view model up in the activity's keys, then builds it from the factory's map.
        assertEquals(false, activity.viewModelKeys[SettingsViewModel::class.java])
        assertTrue(factory.hiltViewModelMap[SettingsViewModel::class.java]!!.get() is SettingsViewModel)
    }
}
