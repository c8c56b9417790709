/*
 * Drives the B2B onboarding screens through real activities built by Robolectric, with Compose
 * queries run through an empty rule. Each test first writes the preferences that steer the flow
 * and then launches an activity. It checks the started intents, finishing state and stored flags
 * that the screens produce. Every test tears its activity down and drains the main looper so that
 * the next one starts idle.
 */
package com.evrobex.android.yogacoach

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.suite.ui.B2BDialogFragment
import app.suite.ui.B2BSuiteContent
import app.suite.ui.Origin
import com.evrobex.android.yogacoach.features.b2b.B2BInitialOnboardingYogaActivity
import experiment2.fetch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The B2B onboarding activity, the launcher's: its welcome, Continue that marks it seen and goes on,
 * the code sheet, and the skip once onboarding is completed; the sheet's code screen and the suite
 * presentation that follows an accepted code.
 */
@RunWith(AppTestRunner::class)
class B2BOnboardingTest {
    /**
     * The rule is empty because each test launches its own activity; the rule only queries the
     * composition that activity sets.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theWelcomeGreetsTheUserItsCodeButtonOpensTheSheetAndContinueGoesOn() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        // commit writes synchronously, so the name is stored before the activity reads it for the
        // greeting awaited below.
        app.getSharedPreferences("userinfo.prefs", 0).edit().putString("user_name", "Ana").commit()
        // the flag server's B2B flag is known (on), so the onboarding check finds onboarding incomplete
        runBlocking { (app.generatedComponent() as AppComponent).featureFlipItem.get().manager.fetch() }
        // setup takes the activity through create, start and resume, so its content is composed.
        val launched = Robolectric.buildActivity(B2BInitialOnboardingYogaActivity::class.java).setup()
        val activity = launched.get()
        compose.waitForText("Hello Ana")
        // With onboarding incomplete, the activity stays open instead of moving on.
        assertFalse(activity.isFinishing)
        compose.onNodeWithText("I have a code").performClick()
        // This commits the sheet's show transaction, so the lookup by tag finds it.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("B2BOnboardFragment") is B2BDialogFragment)
        (activity.supportFragmentManager.findFragmentByTag("B2BOnboardFragment") as B2BDialogFragment).dismissNow()

        // the caller's 64 dp height stays on the button: its label is one line, lower than the
        // button's content (the 64 dp less 8 dp of padding above and below, on this 1 px a dp screen)
        val label = compose.onNodeWithText("Continue", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        // The node found through the merged tree is the whole button and the unmerged one is the
        // label alone, so the two bounds compare label with button.
        assertTrue(label.height < compose.onNodeWithText("Continue").fetchSemanticsNode().boundsInRoot.height - 16f)
        compose.onNodeWithText("Continue").performClick()
        // Continue stores b2b_onboarding_key as true; this is the flag the second test sets
        // beforehand to get the skip.
        assertTrue(app.getSharedPreferences("b2b.prefs", 0).getBoolean("b2b_onboarding_key", false))
        // nextStartedActivity takes the recorded intent, here the one that goes on to
        // MainActivity.
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
        launched.pause().stop().destroy()
        // Running the queued main-looper tasks to the end after teardown leaves nothing pending
        // for the next test.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun onceOnboardingIsCompletedTheLauncherGoesStraightOnToTheHome() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        // The onboarding flag is stored before launch, so the activity should leave without
        // showing its welcome.
        app.getSharedPreferences("b2b.prefs", 0).edit().putBoolean("b2b_onboarding_key", true).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent resolves to the onboarding activity, so the test starts it just as a
        // launcher would.
        assertEquals(ComponentName(app, B2BInitialOnboardingYogaActivity::class.java), launcher.component)
        val launched = Robolectric.buildActivity(B2BInitialOnboardingYogaActivity::class.java, launcher).setup()
        val activity = launched.get()
        // The skip happens asynchronously: up to 100 rounds of idling plus 50 ms sleeps, about 5
        // s, stopping once the activity is finishing.
        repeat(100) { if (!activity.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun theCodeSheetShowsTheLengthErrorAndSharesItsMessage() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        // The sheet is opened on MainActivity from the settings origin, without the first
        // argument.
        B2BDialogFragment.newInstance(null, Origin.Settings).show(activity.supportFragmentManager, "b2b")
        activity.supportFragmentManager.executePendingTransactions()
        compose.waitForText("Share the link")
        // Six characters draw the length error, whereas the five-character code in the view-model
        // test does not.
        compose.onNode(hasSetTextAction()).performTextInput("ABCDEF")
        compose.waitForText("This code is not valid")

        compose.onNodeWithText("Share the link").performClick()
        compose.waitForIdle()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Share the link sends an ACTION_SEND intent whose text is the app's share-message string
        // resource.
        assertEquals(activity.getString(R.string.bundle_b2b_sendCode_share_message), share.getStringExtra(Intent.EXTRA_TEXT))
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun theSuiteListsTheAppsThisOneLastAndATapAsksForTheStorePage() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        // Set by the presentation's dismiss callback, so the test can see that Got it reached it.
        var gotIt = false
        // the stand-in premium server accepts no code, so the test opens the sheet's second destination itself
        activity.setContent {
            NavHost(rememberNavController(), startDestination = "suite_presentation") {
                // B2BSuiteContent returns a composable that takes the destination's back-stack
                // entry, which is passed through as it.
                composable("suite_presentation") { B2BSuiteContent(onDismiss = { gotIt = true })(it) }
            }
        }
        compose.waitForText("Running Coach")
        compose.onNodeWithText("Yoga Coach").assertIsDisplayed()
        // Four Install buttons; the app under test is listed without one, since its name appears
        // but only four installs are shown.
        assertEquals(4, compose.onAllNodesWithText("Install").fetchSemanticsNodes().size)
        // Nodes come back in semantics-tree order, so index 1 is the second app's Install.
        compose.onAllNodesWithText("Install")[1].performClick()
        compose.waitForIdle()
        assertEquals("market://details?id=com.evrobex.android.runningcoach", shadowOf(activity).nextStartedActivity.dataString)
        compose.onNodeWithText("Got it").performClick()
        assertTrue(gotIt)
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}
