/*
 * Exercises two list view models in turn. The filter model toggles length and level filters, and a
 * null update resets them. The session list model takes a session type from its SavedStateHandle
 * and narrows its items by the lengths and levels passed to onFilterChange. Each step waits on the
 * main looper through settle before it reads the state flows, because the updates land
 * asynchronously.
 */
package com.evrobex.android.yogacoach

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ViewModelFactory
import app.filter.ui.LengthFilter
import app.filter.ui.LevelFilter
import app.filter.ui.onFilterChange
import com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel
import com.evrobex.android.yogacoach.features.sessionlist.SessionListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import yoga.domain.SessionType

@RunWith(AppTestRunner::class)
class SessionListFilterTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureRunning()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    /**
     * Looks a model up by its reified class in hiltViewModelMap; the !! throws if no provider is
     * bound for that class.
     */
    private inline fun <reified T> ViewModelFactory.get() = hiltViewModelMap[T::class.java]!!.get() as T

    /**
     * Runs at most 200 rounds of idling the main looper and sleeping 10 ms while the check fails,
     * then returns whether or not it has passed.
     */
    private fun settle(check: () -> Boolean) {
        repeat(200) { if (!check()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
    }

    @Test
    fun filtersToggleAndResetAndTheListKeepsOnlyMatchingSessionsOfItsType() = runBlocking {
        val filters = ContentStandIn.viewModels(app).get<SessionFilterViewModel>()
        filters.updateFilters(LengthFilter.Below10)
        settle { filters.uiState.value.hasActiveFilters }
        // The same level is sent twice: the first update turns Hard on and the second turns it
        // off, which is what the two settles wait for.
        filters.updateFilters(LevelFilter.Hard)
        settle { filters.levels.value.isNotEmpty() }
        filters.updateFilters(LevelFilter.Hard)
        settle { filters.levels.value.isEmpty() }
        assertEquals(listOf(LengthFilter.Below10), filters.durations.value)
        assertEquals(true, filters.uiState.value.hasActiveFilters)
        // A null update clears every filter; the durations list, which still held Below10 just
        // above, comes back empty.
        filters.updateFilters(null)
        settle { !filters.uiState.value.hasActiveFilters }
        assertEquals(emptyList<LengthFilter>(), filters.durations.value)

        val list = ContentStandIn.viewModels(app, SavedStateHandle(mapOf("type" to SessionType.Vinyasa))).get<SessionListViewModel>()
        // The check passed to settle is always false, so each call waits the full 200 rounds
        // (about two seconds) before the ids are read, instead of stopping at the first change.
        suspend fun shown(lengths: List<LengthFilter>, levels: List<LevelFilter>): List<String> {
            onFilterChange(list, lengths, levels)
            settle { false }
            return list.uiState.value.items.map { it.id }
        }
        // the vinyasa sessions last 13.5 minutes with their companions, at levels 1 and 2
        assertEquals(listOf("vinyasa-1", "vinyasa-2"), shown(emptyList(), emptyList()))
        // At 13.5 minutes both sessions fall in the 10 to 15 minute range, and both pass the Easy
        // level, so neither is dropped.
        assertEquals(listOf("vinyasa-1", "vinyasa-2"), shown(listOf(LengthFilter.Between10to15), listOf(LevelFilter.Easy)))
        // 13.5 minutes is neither under 10 nor over 20, so both lengths together still leave an
        // empty list.
        assertEquals(emptyList<String>(), shown(listOf(LengthFilter.Below10, LengthFilter.Above20), emptyList()))
        assertEquals(emptyList<String>(), shown(emptyList(), listOf(LevelFilter.Medium, LevelFilter.Hard)))
        assertEquals("Vinyasa", list.uiState.value.title)
    }
}
