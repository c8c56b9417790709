package com.evrobex.android.yogacoach

import agenda.AgendaDayGoalUiState
import agenda.GoalItem
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A day's goal in the agenda strip, drawn, with the dot that marks a day to pick. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgendaGoalItemTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theDotOfADayToPickHasItsInnerDot() {
        compose.setContent { GoalItem(state = AgendaDayGoalUiState(notificationVisible = true)) }
        compose.waitForIdle()
        val view = compose.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // on this 1 px a dp screen the goal stands between 20 dp paddings, from x 20 to 40, and the
        // 6 dp dot at its end, from x 34 to 40: the dot's middle is the inner dot's colour (the
        // theme's onSurface, black) on the outer circle's (the background, white)
        assertEquals(0xFF000000.toInt(), image.getPixel(37, 10))
    }
}
