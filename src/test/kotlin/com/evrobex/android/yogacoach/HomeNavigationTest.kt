package com.evrobex.android.yogacoach

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user's own taps from the start: the tabs of the bottom bar and the screens they open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeNavigationTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theLibraryTabOpensATypesSessionListAndBackReturns() {
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("Today's session")
        compose.onNodeWithText("Library").performClick()
        // a card per yoga style, with its number of sessions
        waitFor("Vinyasa")
        compose.onNodeWithText("Vinyasa").performClick()
        waitFor("Vinyasa flow 2")
        compose.onNodeWithText("Vinyasa flow 1").assertExists()
        compose.onAllNodesWithText("Hatha flow 1").assertCountEquals(0)
        launched.get().onBackPressedDispatcher.onBackPressed()
        waitFor("Library")
        compose.onNodeWithText("Yin").assertExists()
        launched.pause().stop().destroy()
        // the activity's delayed tasks run out, as the next test needs an idle main looper
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}
