/*
 * Runs the Journal screen inside MainActivity with the app's own view models. The test taps a
 * later day in the agenda strip, returns with Back to today, opens today's session and reads the
 * steps card. Before the activity starts, it runs the androidx startup provider and inserts one
 * step sample through the Fitness history client, for the account of the steps manager's options.
 * It then sets the steps state to true. setContent replaces the activity's content with
 * JournalScreen alone, so onSessionClick can record which ids were opened.
 */
package com.evrobex.android.yogacoach

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.startup.InitializationProvider
import app.di.AppComponent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import org.threeten.bp.ZoneId
import java.util.concurrent.TimeUnit
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import app.journal.presentation.JournalScreen
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/** The Journal tab in MainActivity: its agenda strip, today's session and the steps card, with the app's view models. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class JournalScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aDayTapSelectsItTheSessionCardOpensItsDetailsAndTheStepsCardCharts() {
        // Collects the ids passed to onSessionClick, so the tap can be checked without any
        // navigation.
        val opened = mutableListOf<String>()
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        // what the manifest's startup provider does when Android starts the process
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evrobex.android.yogacoach.androidx-startup")
        // the user has connected Google Fit, which recorded 1200 steps a minute ago
        val steps = (app.generatedComponent() as AppComponent).stepsManager.get()
        // The sample starts a minute ago but never before today's midnight, so it counts for today
        // even just after midnight.
        val start = maxOf(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), System.currentTimeMillis() - 60_000)
        Fitness.getHistoryClient(app, GoogleSignIn.getAccountForExtension(app, steps.options)).insertData(DataSet.builder(DataType.TYPE_STEP_COUNT_DELTA)
            .add(DataPoint.builder(DataType.TYPE_STEP_COUNT_DELTA).setField(Field.FIELD_STEPS, 1200).setTimeInterval(start, start + 1_000, TimeUnit.MILLISECONDS).build()).build())
        // Set after the insert and before the activity starts, so the card sees the sample on its
        // first load.
        steps.stepsState.value = true
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        // Replaces the activity's composed content, so only JournalScreen and its callback are
        // under test.
        activity.setContent { JournalScreen(onSessionClick = { opened += it }) }
        compose.waitForText("Hatha flow 1")
        compose.onNodeWithText("Today").assertIsDisplayed()

        // two days on (selectable: even offsets), scrolled to the front of the strip
        val day = LocalDate.now().plusDays(2)
        // If the day two days on falls in the next week, for example Monday when today is
        // Saturday, the index moves 7 places further.
        val weeksOn = if (day.dayOfWeek < LocalDate.now().dayOfWeek) 1 else 0
        // The index is 7, plus 7 per week ahead, plus the day's position from Monday; a Thursday
        // in the same week gives 7 + 3 = 10.
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(7 + 7 * weeksOn + day.dayOfWeek.ordinal - DayOfWeek.MONDAY.ordinal)
        val letters = compose.onAllNodesWithText(day.dayOfWeek.name.take(1))
        // Several strip items share the letter; the first with a non-negative left edge is the one
        // scrolled to the front.
        letters[letters.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= 0f }].performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Back to today").fetchSemanticsNodes().isNotEmpty() }
        // Once another day is chosen, the Today label is gone.
        assertEquals(0, compose.onAllNodesWithText("Today").fetchSemanticsNodes().size)
        compose.onNodeWithText("Back to today").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Today").fetchSemanticsNodes().isNotEmpty() }

        compose.waitForText("Hatha flow 1")
        compose.onAllNodesWithText("Hatha flow 1")[0].performClick()
        // The tap only records the id; exactly one session, "hatha-1", was opened.
        assertEquals(listOf("hatha-1"), opened)

        // the steps card: today's count and its chart of 10-minute buckets
        compose.waitForText("1200")
        // 6800 steps to go at 0.58 m a step: 3.9 km, shown whole
        compose.waitForText("Walk 3 km more to reach your goal")
        // Walks the view tree level by level from the decor view and expects exactly one
        // LineChart, the steps chart.
        val chart = generateSequence(listOf<View>(activity.window.decorView)) { level -> level.flatMap { (it as? ViewGroup)?.children.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<LineChart>().single()
        // One bucket holds all 1200 steps, because the sample spans a single second.
        assertEquals(listOf(1200f), chart.data!!.dataSets.single().values.map { it.y })
        launched.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}
