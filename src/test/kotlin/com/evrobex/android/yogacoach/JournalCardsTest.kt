/*
 * Checks two Journal cards through view models made by the activity-scoped component's factories:
 * the water card's totals and its add action, and the back-to-today button, which follows the
 * calendar's selected date. Both content servers are started once for the class. Each state is
 * polled with settle, which idles the main looper and sleeps 10 ms, up to 300 times, until the
 * check holds.
 */
package com.evrobex.android.yogacoach

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
/** The Journal tab's cards, their view models taken from the activity scope as the screens take them. */
class JournalCardsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIns() {
            ContentStandIn.ensureRunning()
            ContentStandIn.ensureB2BRunning()
        }
    }

    @Test
    fun theWaterCardFromTheActivityScopeAddsAFifthOfALitre() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val model = ContentStandIn.activityComponent(app).waterIntakeViewModelFactory().create("home")
        fun settle(check: () -> Boolean) = repeat(300) { if (!check()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // Waits for the goal text, which shows the card has loaded before its values are compared.
        settle { model.uiState.value.requireWaterText == "/1.8L" }
        assertEquals("0.0" to "/1.8L", model.uiState.value.waterText to model.uiState.value.requireWaterText)
        // One tap adds 0.2 L, so the shown total goes from 0.0 to 0.2.
        model.onAddWaterIntake()
        settle { model.uiState.value.waterText == "0.2" }
        assertEquals("0.2", model.uiState.value.waterText)
    }

    @Test
    fun backToTodayShowsForAnotherDayAndBringsTheCalendarBack() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val calendar = (app.generatedComponent() as AppComponent).calendarManager.get()
        val model = ContentStandIn.activityComponent(app).backToTodayButtonViewModelFactory().create()
        fun settle(check: () -> Boolean) = repeat(300) { if (!check()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // Setting the shared calendar date to 2 selects another day, and that must make the button
        // visible.
        calendar.date.value = 2
        settle { model.uiState.value.visible }
        assertEquals(true, model.uiState.value.visible)
        model.onClick()
        settle { !model.uiState.value.visible }
        // onClick sets the date back to 0, and the button hides.
        assertEquals(0 to false, calendar.date.value to model.uiState.value.visible)
    }
}
