package com.evrobex.android.yogacoach

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.di.AppComponent
import com.evrobex.android.yogacoach.data.remote.ContentWorkerManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import yoga.domain.SessionType
import java.io.File

@RunWith(AppTestRunner::class)
class ContentRefreshTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    private val app: MainApplication get() = ApplicationProvider.getApplicationContext()

    @Test
    fun theWorkerRewritesTheCacheAndTheCatalogueIsStitched() = runBlocking {
        // made by the worker factory the app was injected with
        val worker = TestListenableWorkerBuilder<ContentWorkerManager>(app).setWorkerFactory(app.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertTrue(File(app.filesDir, "data.json").exists())

        // a fresh repository reads the cache the worker wrote; companions go by rank among the main
        // sessions (yin-1 is the fifth, and yin gets no warm-up)
        val sessions = (app.generatedComponent() as AppComponent).createContentRepository().loadSessions()
        assertEquals(listOf("hatha-1", "hatha-2", "vinyasa-1", "vinyasa-2", "yin-1", "yin-2", "relaxation-1", "strength-1", "flexibility-1"), sessions.map { it.id })
        val hatha = sessions.first { it.id == "hatha-2" }
        // centering, warm-up, the session's own two blocks, then the end relaxation of the same rank
        assertEquals(listOf("centering-2-a", "warmup-2-a", "hatha-2-a", "hatha-2-b", "relaxation_end-2-a"), hatha.videoCompositions.map { it.id })
        assertEquals(listOf("centering-5-a", "yin-1-a", "yin-1-b", "relaxation_end-5-a"), sessions.first { it.id == "yin-1" }.videoCompositions.map { it.id })
        assertEquals(listOf("strength-1-a"), sessions.first { it.id == "strength-1" }.videoCompositions.map { it.id })
        assertEquals(SessionType.Strength, sessions.first { it.id == "strength-1" }.type)
        assertEquals(listOf("Tree", "Warrior II", "Cobra"), hatha.poses.map { it.name })
    }
}
