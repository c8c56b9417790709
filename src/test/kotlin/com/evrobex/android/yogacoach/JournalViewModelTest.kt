/*
 * Checks the day plan that JournalViewModel builds. For today it holds a header and the session of
 * the user's type and level, a health section, and three other sessions; for a later day it holds
 * the same without the health section. The view model is taken from the Hilt map of
 * ContentStandIn.viewModels and bound to a set-up ComponentActivity through observeLifecycle.
 * items() then idles the main looper every 20 ms, up to 200 times, until the state is not empty,
 * and fails otherwise.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.journal.presentation.JournalItem
import app.session.SessionState
import com.evrobex.android.yogacoach.features.journal.JournalViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import app.di.AppComponent
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class JournalViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    @Test
    fun theDaysPlanShowsTheSessionOfTheUsersTypeAndLevelThenThreeOthers() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val calendar = (app.generatedComponent() as AppComponent).calendarManager.get()
        val model = ContentStandIn.viewModels(app).hiltViewModelMap[JournalViewModel::class.java]!!.get() as JournalViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        model.observeLifecycle(activity)

        fun items(): List<JournalItem> {
            repeat(200) { ShadowLooper.idleMainLooper(); Thread.sleep(20); if (model.uiState.value.itemsState.isNotEmpty()) return model.uiState.value.itemsState }
            error("the plan did not load")
        }
        val today = items()
        assertEquals(JournalItem.Header("Today's session"), today[0])
        val card = (today[1] as JournalItem.DailySession).sessionState as SessionState.ActiveSession
        assertEquals("hatha-1", card.id)
        // 810 seconds with its companions: the whole minutes, as its details say them
        assertEquals(listOf("Level Easy", "13 min"), card.iconTextStates.map { it.text })
        assertEquals(listOf(JournalItem.Header("Health"), JournalItem.EmptyItem, JournalItem.Header("Additional sessions")), today.subList(2, 5))
        val others = (today[5] as JournalItem.AdditionalSessions).sessionsStates.map { it.id }
        // There are three other sessions, and none of them is today's session.
        assertEquals(3, others.size)
        assertEquals(false, "hatha-1" in others)
        // a day to come has no health section
        model.updateUiState { it.copy(itemsState = emptyList()) }
        // Date 2, two days ahead, is a day to come.
        calendar.date.value = 2
        assertEquals(listOf("Header", "DailySession", "Header", "AdditionalSessions"), items().map { it.javaClass.simpleName })
    }
}
