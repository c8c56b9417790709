/*
 * Renders the water card with a given state and click handlers and checks the visible texts. It
 * also checks the order of the two buttons, whose clicks record "remove" and then "add". The state
 * is held in a snapshot mutableStateOf, so a copy with progressVisible set to false recomposes the
 * card and removes the intake text while the two buttons stay.
 */
package com.evrobex.android.yogacoach

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import app.ui.water.WaterIntakeContent
import app.ui.water.WaterIntakeUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The water card of the Journal tab: the day's intake against the need, and its two buttons. */
@RunWith(AppTestRunner::class)
class WaterCardScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theCardShowsTheIntakeAndItsButtonsRemoveThenAdd() {
        // A snapshot state, so assigning a new value below recomposes the card.
        val state = mutableStateOf(WaterIntakeUiState(waterText = "0.4", requireWaterText = "/2.1L"))
        val clicks = mutableListOf<String>()
        compose.setContent {
            WaterIntakeContent(uiState = state.value, onAddClick = { clicks += "add" }, onRemoveClick = { clicks += "remove" })
        }
        compose.onNodeWithText("Water").assertIsDisplayed()
        compose.onNodeWithText("0.4").assertIsDisplayed()
        compose.onNodeWithText("/2.1L").assertIsDisplayed()
        // Exactly two clickable nodes; index 0 is the remove button and index 1 the add button, as
        // the recorded clicks show.
        compose.onAllNodes(hasClickAction()).assertCountEquals(2)
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.onAllNodes(hasClickAction())[1].performClick()
        assertEquals(listOf("remove", "add"), clicks)
        // the dial hides with progressVisible; the buttons stay
        state.value = state.value.copy(progressVisible = false)
        // With progressVisible set to false, no node shows the "0.4" intake text.
        compose.onAllNodesWithText("0.4").assertCountEquals(0)
        compose.onAllNodes(hasClickAction()).assertCountEquals(2)
    }
}
