/*
 * Holds the dependencies for the session list screen. It reads the requested session type from the
 * navigation arguments once, at construction. The UI state starts as the default
 * SessionListUiState.
 */
package com.evrobex.android.yogacoach.features.sessionlist

import androidx.lifecycle.SavedStateHandle
import agenda2.SessionRepository
import app.filter.ui.SessionListNavArgs
import app.filter.ui.SessionListUiState
import app.viewmodel.ViewModelBase
import com.evrobex.android.yogacoach.navArgs
import resources.StringResolver
import kotlinx.coroutines.CoroutineDispatcher

class SessionListViewModel(
    savedStateHandle: SavedStateHandle,
    val sessionRepository: SessionRepository,
    val resourcesProvider: StringResolver,
    val dispatcher: CoroutineDispatcher
) : ViewModelBase<SessionListUiState, Unit>(SessionListUiState()) {

    val sessionType = savedStateHandle.navArgs<SessionListNavArgs>().type

}
