package app.agenda.header

import agenda.AgendaDayItemProvider
import agenda.AgendaDayItemUiState
import agenda.DayAvailability
import androidx.lifecycle.viewModelScope
import app.coach2.CalendarManager
import app.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The agenda strip: last, this and next week's days; the selected one is the calendar's selected
 * day, and going back to today scrolls the strip back to it.
 */
class HeaderAgendaViewModel(
    val dispatcher: CoroutineDispatcher,
    private val dataSource: AgendaDayItemProvider,
    calendarManager: CalendarManager,
    private val availability: DayAvailability,
) : ViewModelBase<List<AgendaDayItemUiState>, HeaderAgendaAction>(emptyList()) {

    interface Factory {
        fun createViewModel(): HeaderAgendaViewModel
    }

    /** The selected day, as an offset from today. */
    class SelectedIndex(val mutableFlow: MutableStateFlow<Int>) {
        val flow: StateFlow<Int> = mutableFlow
    }

    val selectedIndex = SelectedIndex(calendarManager.date)

    val scrollRequests: Flow<Unit> = calendarManager.date.drop(1).filter { it == 0 }.map { }

    override fun onMessage(scope: CoroutineScope) {
        scope.launch { loadAgenda(dataSource) }
        scope.launch { observeScrollRequests() }
        selectedIndex.flow.drop(1).onEach { UpdateUiCoroutine(this).invoke() }.launchIn(scope)
    }

    /** Selects the tapped day, unless it can't be picked. */
    fun onItemClick(dateDelta: Int) {
        if (availability.isSelectable(dateDelta) == true) {
            viewModelScope.launch { HeaderItemClickCoroutine(this@HeaderAgendaViewModel, dateDelta).invoke() }
        }
    }
}
