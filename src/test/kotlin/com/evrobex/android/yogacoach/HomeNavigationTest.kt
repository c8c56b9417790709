/*
 * Drives MainActivity the way a user would, through its bottom bar and the screens behind it. The
 * tests cover the Library and its filter sheet, a session's details and favourite toggle, the
 * player and its controls, and the Profile tab with its charts and settings links. Each test
 * builds a new activity, waits on texts with compose.waitForText, and ends by pausing, stopping
 * and destroying it. It then drains the main looper, so that no delayed task reaches the next
 * test. The content server is started once for the class, and the fixed 411×891 dp screen keeps
 * node positions and counts stable.
 */
package com.evrobex.android.yogacoach

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.health.WaterIntake
import app.profile.WeeklyStepsChart
import java.util.Date
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.suite.ui.B2BDialogFragment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user's own taps from the start: the tabs of the bottom bar and the screens they open. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeNavigationTest {
    companion object {
        /**
         * Runs once, before any activity is built, so the catalogue that every test waits on is
         * already being served.
         */
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    /**
     * An empty rule: it attaches to the Compose content that the Robolectric-built activity sets,
     * instead of setting content itself.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theLibraryTabOpensATypesSessionListWhoseFilterSheetNarrowsItAndBackReturns() {
        // setup() takes the activity through create, start and resume, so its content is composed
        // before the first wait.
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForText("Today's session")
        compose.onNodeWithText("Library").performClick()
        // a card per yoga style, with its number of sessions
        compose.waitForText("Vinyasa")
        compose.onNodeWithText("Vinyasa").performClick()
        compose.waitForText("Vinyasa flow 2")
        compose.onNodeWithText("Vinyasa flow 1").assertExists()
        // Only Vinyasa sessions are listed, so no node carries another style's session title.
        compose.onAllNodesWithText("Hatha flow 1").assertCountEquals(0)
        // the filter sheet: sessions over 20 minutes leave none of these 13.5-minute ones; Reset brings them back
        fun barItems() = compose.onNodeWithContentDescription("Filter").onParent().onChildren().fetchSemanticsNodes().size
        // Counts the filter button's siblings before any filter is set; the dot shown later adds
        // exactly one child, and the asserts compare against this count.
        val withoutDot = barItems()
        compose.onNodeWithContentDescription("Filter").performClick()
        compose.waitForText("> 20 min")
        // the option's round icon, above its label
        compose.onNodeWithText("> 20 min").performTouchInput { click(Offset(centerX, -40f)) }
        // Validate applies the choice and closes the sheet; the list updates asynchronously, so
        // the next line polls for up to 10 s until no Vinyasa flow 1 node is left.
        compose.onNodeWithText("Validate").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Vinyasa flow 1").fetchSemanticsNodes().isEmpty() }
        // the dot beside the filter button while a filter is active
        assertEquals(withoutDot + 1, barItems())
        compose.onNodeWithContentDescription("Filter").performClick()
        compose.waitForText("Reset")
        compose.onNodeWithText("Reset").performClick()
        compose.onNodeWithText("Validate").performClick()
        compose.waitForText("Vinyasa flow 1")
        // After Reset and Validate the dot is gone, so the bar is back to its first count.
        assertEquals(withoutDot, barItems())
        // Back from the style list returns to the Library's style cards, which the Yin card
        // confirms.
        launched.get().onBackPressedDispatcher.onBackPressed()
        compose.waitForText("Library")
        compose.onNodeWithText("Yin").assertExists()
        // Pause, stop and destroy follow the lifecycle order, so the activity's observers are
        // released before the looper is drained.
        launched.pause().stop().destroy()
        // the activity's delayed tasks run out, as the next test needs an idle main looper
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun aJournalSessionOpensItsDetailsWhoseFavouriteShowsInTheLibrary() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForText("Hatha flow 1")
        // Today's session title can appear more than once on the Journal, so the first node is
        // used.
        compose.onAllNodesWithText("Hatha flow 1")[0].performClick()
        // the details: level, duration, description and equipment of today's session
        compose.waitForText("Level Easy")
        compose.onNodeWithText("Description").assertExists()
        compose.onNodeWithText("YOGA MAT").assertExists()
        // back, the favourite toggle, then the start action
        compose.onAllNodes(hasClickAction())[1].performClick()
        // The session DAO from the app's component reads the same database that the screen writes,
        // so the favourite can be checked directly.
        val favourites = (ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as AppComponent).yogaDatabase.get().sessionDao()
        // Polls for up to 10 s because the toggle writes asynchronously; exactly one favourite,
        // "hatha-1", must be stored.
        compose.waitUntil(10_000) { runBlocking { favourites.getFavorites() }.map { it.id } == listOf("hatha-1") }
        // Index 0, the back action, returns to the Journal.
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.waitForText("Today's session")
        compose.onNodeWithText("Library").performClick()
        compose.waitForText("Yin")
        // The Library now shows Hatha flow 1 once, in its favourites.
        compose.onAllNodesWithText("Hatha flow 1").assertCountEquals(1)
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun startOpensThePlayerWhoseControlsSeekAndHideAndWhoseQuitAsksFirst() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        // later moves the paused main looper's clock on by the given seconds, running the delayed
        // tasks due in that time, and then lets Compose settle.
        fun later(seconds: Long) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); compose.waitForIdle() }
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        compose.waitForText("Hatha flow 1")
        compose.onAllNodesWithText("Hatha flow 1")[0].performClick()
        compose.waitForText("Level Easy")
        compose.onNodeWithText("Start").performClick()
        compose.waitForText("00:00")
        // the stand-in serves the catalogue but no video: the player's load fails and the banner offers a retry
        repeat(100) { if (!shown("The video could not be loaded")) { Thread.sleep(100); later(1) } }
        // repeat never fails on its own, so this assert is the check that the banner and its Retry
        // action did appear.
        compose.onNodeWithText("Retry").assertExists()
        // a tap shows the controls, whose +30 moves the session on by 30 s; untouched, they hide after 4 s
        compose.onNodeWithText("00:00").performClick()
        compose.waitForText("+30")
        compose.onNodeWithText("+30").performClick()
        // +30 moves the elapsed time from 00:00 to 00:30.
        compose.waitForText("00:30")
        later(3)
        // After 3 simulated seconds the controls are still shown.
        compose.onNodeWithText("+30").assertExists()
        later(2)
        // After 2 more seconds, 5 in all and past the 4 s timeout, the controls are gone.
        compose.onAllNodesWithText("+30").assertCountEquals(0)
        // Retry clears the banner; the wait fails the test if the banner is still shown after 5 s.
        compose.onNodeWithText("Retry").performClick()
        compose.waitUntil(5_000) { !shown("The video could not be loaded") }
        // quitting asks first; Quit goes back to the details
        compose.onNodeWithContentDescription("Quit").performClick()
        compose.waitForText("Quit")
        // While the confirmation is shown the details screen is not, so no Level Easy node exists.
        compose.onAllNodesWithText("Level Easy").assertCountEquals(0)
        compose.onNodeWithText("Quit").performClick()
        compose.waitForText("Level Easy")
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun theProfileTabChartsTheWeeksWaterAndShowsTheStreaks() {
        // The intake is written through the app's component before the activity starts, so the
        // profile reads it on its first load.
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        // half a litre drunk now
        runBlocking { (app.generatedComponent() as AppComponent).waterIntakeManager.get().addWaterIntake(WaterIntake(0, Date(), 0.5)) }
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForText("Today's session")
        compose.onNodeWithText("Profile").performClick()
        compose.waitForText("Weekly recap")
        // the recap's dates: this week, Monday to Sunday
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // Formats a day as the short month name, a dot and the day number; for example, 3 March
        // gives "Mar. 3" in an English locale.
        fun shown(day: LocalDate) = day.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + ". " + day.dayOfMonth
        compose.onNodeWithText("${shown(monday)} - ${shown(monday.plusDays(6))}").assertExists()
        compose.onNodeWithText("Current streak").assertExists()
        compose.waitForText("Longest streak")
        // the water card's seven bars, Monday first, after the four empty leading ones
        val charts = generateSequence(listOf<View>(launched.get().window.decorView)) { level -> level.flatMap { (it as? ViewGroup)?.children.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<WeeklyStepsChart>().toList()
        // The level-by-level walk above lists every view under the decor view; it must find
        // exactly two WeeklyStepsChart views, and the second, charts[1], is the water card.
        assertEquals(2, charts.size)
        // Waits until the chart's single data set has a bar above zero, which shows the intake has
        // loaded.
        compose.waitUntil(10_000) { charts[1].data?.dataSets?.single()?.values?.any { it.y > 0f } == true }
        val bars = charts[1].data!!.dataSets.single().values.sortedBy { it.x }.map { it.y }
        // Sorted by x there are eleven values: four zeros, then Monday to Sunday, where only
        // today's ordinal holds 0.5; on a Wednesday that is index 4 + 2 = 6.
        assertEquals(List(4) { 0f } + List(7) { if (it == LocalDate.now().dayOfWeek.ordinal) 0.5f else 0f }, bars)
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @Test
    fun theProfilesSettingsButtonOpensSettingsWhoseLinksAskForTheirPages() {
        // Started here, before the activity is built, because this is the only test in the class
        // that reaches the B2B entry.
        ContentStandIn.ensureB2BRunning()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        compose.waitForText("Today's session")
        compose.onNodeWithText("Profile").performClick()
        compose.waitForText("Weekly recap")
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForText("Terms of use")
        compose.onNodeWithText("Terms of use").performClick()
        // nextStartedActivity returns the intent that the link started, so each link is checked by
        // the data URI it asked to open.
        assertEquals("https://www.iubenda.com/terms-and-conditions/POLICY_ID", shadowOf(activity).nextStartedActivity.dataString)
        compose.onNodeWithText("Rate us").performClick()
        assertEquals("market://details?id=com.evrobex.android.yogacoach", shadowOf(activity).nextStartedActivity.dataString)
        // the B2B entry (the flag is on) opens the company-code sheet
        compose.waitForText("Coach for Teams")
        compose.onNodeWithText("Coach for Teams").performClick()
        // The dialog is shown through a fragment transaction; running the pending transactions
        // makes it findable by its tag right away.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("B2B_FRAGMENT_TAG") is B2BDialogFragment)
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}
