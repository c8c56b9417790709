package com.evrobex.android.yogacoach.features.journal

import agenda2.SessionRepository
import agenda2.StartedDailySessionCoroutine
import agenda2.UserRepository
import agenda2.allSessions
import agenda2.availableSessions
import app.coach2.CalendarManager
import app.journal.presentation.JournalUIState
import app.journal.presentation.OnStartLoader
import app.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.StringResolver
import yoga.domain.Session
import kotlin.random.Random

/**
 * The plan of the selected day: the day's session and a few additional ones, reloaded while the
 * screen is started whenever another day is selected.
 */
class JournalViewModel(
    val resourcesProvider: StringResolver,
    private val calendarManager: CalendarManager,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
) : ViewModelBase<JournalUIState, Unit>(JournalUIState()) {

    override fun onMessage(scope: CoroutineScope) {
        calendarManager.date.onEach { OnStartLoader(this).load(it) }.launchIn(scope)
    }

    /**
     * The session started on that day, else the first one of the user's yoga type and level not
     * started yet.
     */
    suspend fun loadSessionForDay(daysOffset: Int): Session? =
        StartedDailySessionCoroutine(sessionRepository, daysOffset)() ?: run {
            val settings = userRepository.loadUserSettingsGuaranteed()
            availableSessions(sessionRepository, settings.type.toSessionType(), settings.level).firstOrNull()
        }

    /** Three other sessions, picked at random but the same for a given day. */
    suspend fun pickOtherSessions(daysOffset: Int): List<Session> {
        val today = loadSessionForDay(daysOffset)
        return allSessions(sessionRepository).filter { it.id != today?.id }
            .shuffled(Random(daysOffset)).take(3)
    }
}
