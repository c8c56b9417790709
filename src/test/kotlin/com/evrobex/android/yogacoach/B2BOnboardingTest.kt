package com.evrobex.android.yogacoach

import android.content.ComponentName
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.suite.ui.B2BDialogFragment
import com.evrobex.android.yogacoach.features.b2b.B2BInitialOnboardingYogaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The B2B onboarding activity: its welcome, Continue that marks it seen and goes on, and the code sheet. */
@RunWith(RobolectricTestRunner::class)
class B2BOnboardingTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theWelcomeGreetsTheUserItsCodeButtonOpensTheSheetAndContinueGoesOn() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        app.getSharedPreferences("userinfo.prefs", 0).edit().putString("user_name", "Ana").commit()
        val launched = Robolectric.buildActivity(B2BInitialOnboardingYogaActivity::class.java).setup()
        val activity = launched.get()
        waitFor("Hello Ana")
        compose.onNodeWithText("I have a code").performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("B2BOnboardFragment") is B2BDialogFragment)
        (activity.supportFragmentManager.findFragmentByTag("B2BOnboardFragment") as B2BDialogFragment).dismissNow()

        compose.onNodeWithText("Continue").performClick()
        assertTrue(app.getSharedPreferences("b2b.prefs", 0).getBoolean("b2b_onboarding_key", false))
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}
