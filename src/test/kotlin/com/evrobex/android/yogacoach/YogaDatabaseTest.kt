/*
 * Checks, against the app's own database and session repository, how today's started session is
 * looked up, how progress completes a session, and which agenda days can be picked. Each test
 * inserts rows through the session DAO, runs the code under test in runBlocking and reads the
 * results or stored rows back.
 */
package com.evrobex.android.yogacoach

import agenda2.AgendaRepository
import agenda2.StartedDailySessionCoroutine
import agenda2.UpdateProgressCoroutine
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.session2.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import yoga.domain.SessionType

@RunWith(AppTestRunner::class)
class YogaDatabaseTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    // the app's own: from the shipped database, which holds the user's settings
    private val component = ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent() as AppComponent
    private val database = component.yogaDatabase.get()
    private val repository = AppComponent.createSessionRepository(component)

    @Test
    fun theStartedSessionOfTheDayIsFoundByTheSettingsType() = runBlocking {
        // Nothing of the settings type has started today yet, so the lookup gives null.
        assertNull(StartedDailySessionCoroutine(repository, 0)())
        database.sessionDao().insert(UserSession("hatha-1", SessionType.Hatha, System.currentTimeMillis(), null, 0.0, false, true))
        val session = StartedDailySessionCoroutine(repository, 0)()!!
        assertEquals("hatha-1", session.id)
        assertTrue(session.favorite)
        // At offset -1 the session started just now is not found.
        assertNull(StartedDailySessionCoroutine(repository, -1)())
    }

    @Test
    fun progressFromSeventyPercentCompletesASessionThatThenStaysFrozen() = runBlocking {
        database.sessionDao().insert(UserSession("yin-1", SessionType.Yin, System.currentTimeMillis(), null, 0.0, false, false))
        // 0.69 stays under the completion threshold, so the row stays open.
        UpdateProgressCoroutine(repository, "yin-1", 0.69)()
        assertFalse(database.sessionDao().getById("yin-1")!!.isCompleted)
        UpdateProgressCoroutine(repository, "yin-1", 0.7)()
        // A lower value after completion changes neither the flag nor the stored 0.7.
        UpdateProgressCoroutine(repository, "yin-1", 0.2)()
        val row = database.sessionDao().getById("yin-1")!!
        assertTrue(row.isCompleted)
        assertEquals(0.7, row.progress, 0.0)
        // An unknown id neither throws nor creates a row.
        UpdateProgressCoroutine(repository, "unknown", 1.0)()
        assertNull(database.sessionDao().getById("unknown"))
    }

    @Test
    fun aPastDayIsPickableOnlyWithACompletedSessionOfTheUsersTypeAndADayToComeOnEvenOffsets() = runBlocking {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        database.sessionDao().insert(UserSession("hatha-2", SessionType.Hatha, now - day, now - day, 1.0, true, false))
        // another type than the user's: its day stays closed
        database.sessionDao().insert(UserSession("yin-2", SessionType.Yin, now - 2 * day, now - 2 * day, 1.0, true, false))
        val agenda = AgendaRepository(repository)
        // Polls up to 250 × 20 ms = 5 s until yesterday reads as selectable; once it does, the
        // remaining rounds skip the sleep.
        repeat(250) { if (agenda.isSelectable(-1) != true) Thread.sleep(20) }
        // The Yin day and tomorrow stay closed; yesterday's completed Hatha day, today and the day
        // after tomorrow are open.
        assertEquals(listOf(false, true, true, false, true), (-2..2).map { agenda.isSelectable(it) })
    }
}
