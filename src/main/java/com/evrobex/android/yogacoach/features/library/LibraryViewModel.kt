/*
 * Loads all sessions in the scope that the lifecycle observer hands to onMessage, counts them into
 * two fixed rows of cards, resolves the favourites, and publishes the result through
 * updateUiState.
 */
package com.evrobex.android.yogacoach.features.library

import agenda2.ContentRepository
import agenda2.SessionRepository
import app.common.toSessionState
import app.common.typeIcon
import app.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import library.LibraryCardState
import library.LibraryItem
import library.LibraryUIState
import resources.StringResolver
import yoga.domain.SessionType

/**
 * The library: a card per yoga style and per focus with its number of sessions, then the user's
 * favourite sessions; reloaded each time the screen starts.
 */
class LibraryViewModel(
    private val contentRepository: ContentRepository,
    private val sessionRepository: SessionRepository,
    private val resourcesProvider: StringResolver,
) : ViewModelBase<LibraryUIState, Unit>(LibraryUIState()) {

    override fun onMessage(scope: CoroutineScope) {
        // The load runs in the start scope, so stopping the screen cancels any load still running.
        scope.launch {
            val sessions = contentRepository.loadSessions()
            // Counts come from the single loaded list: three Yin sessions give "3 sessions", and a
            // type with none gives "0 sessions".
            fun cards(types: List<SessionType>) = types.map { type ->
                LibraryCardState(type, type.name, "${sessions.count { it.type == type }} sessions", typeIcon(type))
            }
            // Favourites whose lookup returns null are dropped.
            val favorites = sessionRepository.dao.getFavorites().mapNotNull { sessionRepository.findSession(it) }
            // listOfNotNull leaves out the favourites section when there are none, so the two card
            // rows always come first.
            val items = listOfNotNull(
                LibraryItem.SessionsTypes(cards(listOf(SessionType.Hatha, SessionType.Vinyasa, SessionType.Yin))),
                LibraryItem.SessionsFocus(cards(listOf(SessionType.Relaxation, SessionType.Strength, SessionType.Flexibility))),
                favorites.takeIf { it.isNotEmpty() }?.let { list ->
                    LibraryItem.SessionsFavorites(list.map { toSessionState(it, resourcesProvider) })
                },
            )
            // The item list is replaced in one step, and the rest of the state is kept.
            updateUiState { it.copy(itemsState = items) }
        }
    }
}
