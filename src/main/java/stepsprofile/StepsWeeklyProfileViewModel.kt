/*
 * Holds this week's daily step totals as seven integers, Monday first, starting at zeros. onStart
 * reads all seven days on the dispatcher and publishes them in one update, but only when steps
 * access is granted.
 */
package stepsprofile

import androidx.lifecycle.viewModelScope
import app.steps.StepsClientHolder
import app.steps.totalSteps
import app.viewmodel.ViewModelBase
import app.viewmodel.ViewModelFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

/** This week's steps, Monday first: a day to come counts 0; nothing is read without access. */
class StepsWeeklyProfileViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val stepsManager: StepsClientHolder,
) : ViewModelBase<List<Int>, Unit>(List(7) { 0 }) {

    override fun onStart() {
        // Without access the state keeps its initial seven zeros and nothing is read.
        if (!stepsManager.stepsState.value) return
        viewModelScope.launch {
            // DayOfWeek ordinal runs from MONDAY 0 to SUNDAY 6. On a Wednesday today is 2, so
            // index 0 asks for offset −2 (Monday) and index 4 asks for offset +2 (Friday).
            val today = LocalDate.now().dayOfWeek.ordinal
            // The reads run on the injected dispatcher. The UI update happens back in
            // viewModelScope's context.
            val week = withContext(dispatcher) {
                List(7) { day -> stepsManager.getStepsByMinutes(day - today).totalSteps() }
            }
            updateUiState { week }
        }
    }

    interface Factory : ViewModelFactory<StepsWeeklyProfileViewModel>
}
