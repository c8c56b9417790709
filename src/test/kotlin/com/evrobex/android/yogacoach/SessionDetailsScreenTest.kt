package com.evrobex.android.yogacoach

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import sessiondetails.SessionDetailsScreen
import sessiondetails.SessionDetailsUIState

/** The details' sheet, on a screen of two pixels a dp: it collapses over 70 % of the screen's height. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "xhdpi")
class SessionDetailsScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aSlowDragOfLessThanHalfTheCollapseDistanceSettlesBackExpanded() {
        compose.setContent { SessionDetailsScreen(SessionDetailsUIState(title = "Hatha flow 1"), {}, {}, {}, {}) }
        fun titleTop() = compose.onNodeWithText("Hatha flow 1").fetchSemanticsNode().boundsInRoot.top
        val expanded = titleTop()
        // up from the image by 30 % of the height, under half of the 70 %, too slowly to fling
        compose.onRoot().performTouchInput {
            down(Offset(centerX, 200.dp.toPx()))
            repeat(30) { moveBy(Offset(0f, -height * 0.01f), delayMillis = 100) }
            up()
        }
        compose.waitForIdle()
        assertEquals(expanded, titleTop())
    }

    @Test
    fun aDragOnTheListMovesTheSheetAndLeavesTheListUnscrolled() {
        val state = SessionDetailsUIState(title = "Hatha flow 1", level = "Level Easy", description = "Breathe. ".repeat(400))
        compose.setContent { SessionDetailsScreen(state, {}, {}, {}, {}) }
        fun levelTop() = compose.onNodeWithText("Level Easy").fetchSemanticsNode().boundsInRoot.top
        val expanded = levelTop()
        // a short slow drag on the list, which the sheet takes and then settles back from
        compose.onNodeWithText("Level Easy").performTouchInput {
            down(center)
            repeat(10) { moveBy(Offset(0f, -10.dp.toPx()), delayMillis = 100) }
            up()
        }
        compose.waitForIdle()
        assertEquals(expanded, levelTop())
    }
}
