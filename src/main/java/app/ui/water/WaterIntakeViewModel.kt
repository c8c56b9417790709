/*
 * Drives a water-intake screen by first showing a loading state, then mirroring the daily goal's
 * intake and completion flows into UI state. Add and remove each change intake by 0.2 through an
 * action run on the goal's own dispatcher. Each tap also sends, separately, an analytics event
 * tagged with the origin string passed in through the assisted factory.
 */
package app.ui.water

import analytics.AddWaterIntakeEvent
import androidx.lifecycle.viewModelScope
import app.viewmodel.ViewModelBase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dailygoal.AddWaterIntakeAction
import dailygoal.WaterIntakeDailyGoal
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.EventChannel

class WaterIntakeViewModel @AssistedInject constructor(
    private val dailyGoal: WaterIntakeDailyGoal,
    private val events: EventChannel,
    @Assisted private val origin: String
) : ViewModelBase<WaterIntakeUiState, Unit>(
    WaterIntakeUiState()
) {

    init {
        viewModelScope.launch {
            updateUiState {
                it.copy(
                    waterTextVisible = false,
                    progressVisible = false,
                    loadingVisible = true
                )
            }
            // combine waits until both flows have emitted at least once, so the loading state set
            // above stays until then; collect() only keeps the combined flow running for the life
            // of the scope.
            combine(
                dailyGoal.requiredIntakeFlow,
                dailyGoal.isComplete,
                transform = { intake, isComplete ->
                    updateUiState {
                        it.copy(
                            waterTextVisible = true,
                            progressVisible = true,
                            loadingVisible = false
                        ).copy(
                            waterText = formatWaterIntake(intake.waterIntake),
                            progress = intake.progress,
                            requireWaterText = "/%.1fL".format(intake.requiredWaterIntake)
                                .replace(",", "."),
                            isVisible = isComplete
                        )
                    }
                }
            )
                .collect()
        }
    }

    fun onAddWaterIntake() {
        // The update and the event run in two independent coroutines, so they may finish in either
        // order.
        viewModelScope.launch {
            withContext(dailyGoal.dispatcher) { AddWaterIntakeAction(dailyGoal, 0.2)() }
        }
        viewModelScope.launch {
            events.send(
                AddWaterIntakeEvent(0.2, origin)
            )
        }
    }

    fun onRemoveWaterIntake() {
        viewModelScope.launch {
            withContext(dailyGoal.dispatcher) { AddWaterIntakeAction(dailyGoal, -0.2)() }
        }
        viewModelScope.launch {
            events.send(
                AddWaterIntakeEvent(-0.2, origin)
            )
        }
    }

    /**
     * Only the origin is given at creation; the daily goal and event channel come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(origin: String): WaterIntakeViewModel
    }
}
