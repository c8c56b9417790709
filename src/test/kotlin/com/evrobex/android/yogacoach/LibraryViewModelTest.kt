/*
 * Checks LibraryViewModel's three sections: the session count per style, the focus types in order,
 * and the favourites read from the database. A favourite is inserted through the session DAO
 * before the model is created. The model is then bound to an activity's lifecycle, and its state
 * is polled every 20 ms, up to 200 times, until items appear.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.session2.UserSession
import com.evrobex.android.yogacoach.features.library.LibraryViewModel
import kotlinx.coroutines.runBlocking
import library.LibraryItem
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import app.di.AppComponent
import org.robolectric.shadows.ShadowLooper
import yoga.domain.SessionType

@RunWith(AppTestRunner::class)
class LibraryViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    @Test
    fun theLibraryCountsEachStylesSessionsAndListsTheFavourites() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val database = (app.generatedComponent() as AppComponent).yogaDatabase.get()
        // Inserted before the model exists, so its first load lists yin-2 as the only favourite.
        runBlocking { database.sessionDao().insert(UserSession("yin-2", SessionType.Yin, 1, null, 0.0, false, true)) }
        val model = ContentStandIn.viewModels(app).hiltViewModelMap[LibraryViewModel::class.java]!!.get() as LibraryViewModel
        model.observeLifecycle(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())

        repeat(200) { if (model.uiState.value.itemsState.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        // Destructuring takes the first three sections in order; the casts below fail if that
        // order changes.
        val (types, focus, favorites) = model.uiState.value.itemsState
        // Each of the three styles counts two sessions in the served catalogue.
        assertEquals(listOf("2 sessions", "2 sessions", "2 sessions"), (types as LibraryItem.SessionsTypes).itemsState.map { it.count })
        assertEquals(listOf(SessionType.Relaxation, SessionType.Strength, SessionType.Flexibility), (focus as LibraryItem.SessionsFocus).itemsState.map { it.type })
        assertEquals(listOf("yin-2"), (favorites as LibraryItem.SessionsFavorites).itemsState.map { it.id })
    }
}
