/*
 * Checks that the session details view model loads one session and persists its favourite flag.
 * The session id goes in through a SavedStateHandle, the way navigation would pass it, and the
 * model is taken from the view model map that ContentStandIn.viewModels returns. The test polls
 * the main looper until the state has a title, then checks each field. It then toggles the
 * favourite on and off, and after each toggle reads the same database the app component holds.
 * Each toggle is settled before the database is read, so the check never runs ahead of the model's
 * write.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.evrobex.android.yogacoach.features.sessiondetails.SessionDetailsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import app.di.AppComponent
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class SessionDetailsViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    @Test
    fun theDetailsShowTheSessionAndTheFavouriteIsKeptInTheDatabase() = runBlocking {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        // This is the app component's database, so the favourite written by the model can be read
        // back here without going through the model.
        val database = (app.generatedComponent() as AppComponent).yogaDatabase.get()
        // with the id the navigation passed
        val model = ContentStandIn.viewModels(app, SavedStateHandle(mapOf("id" to "hatha-2")))
            .hiltViewModelMap[SessionDetailsViewModel::class.java]!!.get() as SessionDetailsViewModel
        // Polls up to 200 rounds; each failing round idles the Robolectric main looper and sleeps
        // 10 ms, so the wait is bounded at roughly two seconds plus looper work. It returns either
        // way and never fails by itself, so a timeout shows up as a failed assertion afterwards.
        fun settle(check: () -> Boolean) = repeat(200) { if (!check()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        settle { model.uiState.value.title.isNotEmpty() }
        with(model.uiState.value) {
            // The four text fields are compared as one list, so a mismatch prints all of them at
            // once.
            assertEquals(listOf("Hatha flow 2", "Level Easy", "13 min", "A level 2 hatha session."), listOf(title, level, duration, description))
            assertEquals(listOf(R.drawable.ic_favorite_off, R.drawable.ic_hatha), listOf(favoriteIcon, yogaIcon))
            assertEquals(4, equipmentItemStates.size)
            assertEquals(listOf("Tree" to "30 s", "Warrior II" to "30 s", "Cobra" to "30 s"), poseItemStates.map { it.title to it.duration })
        }
        // The icon is awaited before the DAO is read because the toggle completes asynchronously;
        // reading at once could see the old flag.
        model.toggleFavorite()
        settle { model.uiState.value.favoriteIcon == R.drawable.ic_favorite_on }
        assertEquals(true, database.sessionDao().getById("hatha-2")!!.isFavorite)
        model.toggleFavorite()
        settle { model.uiState.value.favoriteIcon == R.drawable.ic_favorite_off }
        // After the second toggle, getFavorites returns no rows for this session or any other.
        assertEquals(emptyList<Any>(), database.sessionDao().getFavorites())
    }
}
