/*
 * Tests the session player in two parts. The first uses the real view model with a registered
 * content provider: it checks how a position in the whole session maps to a media index and an
 * offset, how seeking moves the timer, and that completing the session marks it done in the
 * database and writes a workout the provider returns. The second checks that ActionDispatcher
 * turns player actions into ExoPlayer calls and into its finished callback.
 */
package com.evrobex.android.yogacoach

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.sessionplayer.ActionDispatcher
import app.sessionplayer.SeekToState
import app.sessionplayer.SessionPlayerAction
import com.google.android.exoplayer2.ExoPlayer
import app.sessionplayer.completeSession
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import com.evrobex.library.coach.content.library.MultiSourcesContentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mapping.WorkoutMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class SessionPlayerViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the authority string is read from resources each time it is used.
     */
    private val authority get() = app.getString(R.string.coachsuite_yoga_authority)

    @Test
    fun theSessionsPositionsMapToItsCompositionsAndTheEndSavesProgressAndAWorkout() = runBlocking {
        // Registers the provider under the app's authority so the later content resolver query for
        // the workout reaches it.
        Robolectric.setupContentProvider(MultiSourcesContentProvider::class.java, authority)
        val component = app.generatedComponent() as AppComponent
        val database = component.yogaDatabase.get()
        val model = ContentStandIn.viewModels(app, SavedStateHandle(mapOf("id" to "hatha-1")))
            .hiltViewModelMap[SessionPlayerViewModel::class.java]!!.get() as SessionPlayerViewModel
        // Waits up to 300 rounds for the playlist to fill before any position is mapped.
        repeat(300) { if (model.uiState.value.sources.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // centering 60 s, warm-up 120 s, the session's blocks 300 s and 240 s, end relaxation 90 s
        assertEquals(5, model.uiState.value.sources.size)
        // With sources of 60, 120, 300, 240 and 90 seconds, 200 s passes the first two (180 s) and
        // lands 20 s into index 2.
        assertEquals(SeekToState(mediaIndex = 2, mediaPosition = 20), model.findMarkerPosition(200))
        // A position exactly on the first boundary, 60 s, stays at the end of source 0 rather than
        // the start of source 1.
        assertEquals(SeekToState(mediaIndex = 0, mediaPosition = 60), model.findMarkerPosition(60))

        model.seekBy(90)
        // The looper is idled a fixed 50 times so that the seek reaches the timer text.
        repeat(50) { ShadowLooper.idleMainLooper() }
        assertEquals("01:30", model.uiState.value.timer)

        // ten minutes of the 810-second session played: completed (at least 70 %), and a yoga workout logged
        model.sessionStartTime = 600
        // The session object is fetched from a repository the component creates, and then handed
        // to completeSession.
        val session = AppComponent.createSessionRepository(component).getSession("hatha-1")!!
        model.completeSession(session)
        assertTrue(database.sessionDao().getById("hatha-1")!!.isCompleted)
        // The provider query runs on the IO dispatcher, off the main thread, and use closes the
        // cursor.
        withContext(Dispatchers.IO) { app.contentResolver.query(Uri.parse("content://$authority/workout"), null, "all", null, null)!! }.use {
            it.moveToFirst()
            val workout = WorkoutMapper().fromCursor(it)
            assertEquals(listOf("hatha-1", "Hatha flow 1", "Yoga"), listOf(workout.sessionId, workout.sessionName, workout.type.name))
            // 600 seconds is a sixth of an hour, so this is 2.5 × 70 ÷ 6 ≈ 29.17, compared within
            // 1e-9.
            assertEquals(2.5 * 70 * 600 / 3600, workout.calories, 1e-9)
        }
    }

    @Test
    fun theViewModelsActionsDriveThePlayer() {
        val player = ExoPlayer.Builder(app).build()
        var finished = false
        // The lambda is the finished callback; the flag shows whether FinishedAction reached it.
        val dispatch = ActionDispatcher(player) { finished = true }
        // the view model asks for Stop when playback is to start (togglePlayback, onStart), Pause to pause
        dispatch(SessionPlayerAction.StopAction)
        assertTrue(player.playWhenReady)
        dispatch(SessionPlayerAction.PauseAction)
        assertFalse(player.playWhenReady)
        assertFalse(finished)
        dispatch(SessionPlayerAction.FinishedAction)
        assertTrue(finished)
        // Releases the player built for this test so its resources are freed.
        player.release()
    }
}
