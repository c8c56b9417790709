package com.evrobex.android.yogacoach

import agenda2.StartedDailySessionCoroutine
import agenda2.UpdateProgressCoroutine
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session2.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import yoga.domain.SessionType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YogaDatabaseTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    // as the app's component builds it: from the shipped database, which holds the user's settings
    private val database = ContentStandIn.yogaDatabase(context)
    private val repository = ContentStandIn.sessionRepository(context, database)

    @After fun close() = database.close()

    @Test
    fun theStartedSessionOfTheDayIsFoundByTheSettingsType() = runBlocking {
        assertNull(StartedDailySessionCoroutine(repository, 0)())
        database.poseDao().insert(UserSession("hatha-1", SessionType.Hatha, System.currentTimeMillis(), null, 0.0, false, true))
        val session = StartedDailySessionCoroutine(repository, 0)()!!
        assertEquals("hatha-1", session.id)
        assertTrue(session.favorite)
        assertNull(StartedDailySessionCoroutine(repository, -1)())
    }

    @Test
    fun progressFromSeventyPercentCompletesASessionThatThenStaysFrozen() = runBlocking {
        database.poseDao().insert(UserSession("yin-1", SessionType.Yin, System.currentTimeMillis(), null, 0.0, false, false))
        UpdateProgressCoroutine(repository, "yin-1", 0.69)()
        assertFalse(database.poseDao().getById("yin-1")!!.isCompleted)
        UpdateProgressCoroutine(repository, "yin-1", 0.7)()
        UpdateProgressCoroutine(repository, "yin-1", 0.2)()
        val row = database.poseDao().getById("yin-1")!!
        assertTrue(row.isCompleted)
        assertEquals(0.7, row.progress, 0.0)
        UpdateProgressCoroutine(repository, "unknown", 1.0)()
        assertNull(database.poseDao().getById("unknown"))
    }
}
