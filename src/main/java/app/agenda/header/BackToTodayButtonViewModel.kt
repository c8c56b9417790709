/*
 * Keeps the back-to-today button's state in step with the calendar. The button starts hidden, and
 * its state is replaced with BackToTodayMapper's result on every date emission. A click asks the
 * calendar manager to refresh.
 */
package app.agenda.header

import androidx.lifecycle.viewModelScope
import app.coach2.CalendarManager
import app.viewmodel.ViewModelBase
import app.viewmodel.ViewModelFactory
import kotlinx.coroutines.launch

internal class BackToTodayButtonViewModel(
    private val calendarManager: CalendarManager,
) : ViewModelBase<BackToTodayButtonUiState, Unit>(
    initialUIState = BackToTodayButtonUiState(visible = false)
) {

    init {
        viewModelScope.launch {
            calendarManager.date.collect { dates ->
                updateUiState(BackToTodayMapper(dates))
            }
        }
    }

    fun onClick() {
        viewModelScope.launch {
            calendarManager.refresh()
        }
    }

    interface Factory : ViewModelFactory<BackToTodayButtonViewModel>
}
