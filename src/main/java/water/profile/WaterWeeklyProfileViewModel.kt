/*
 * Builds the weekly water profile. On start it reads the daily goal and maps Monday through Sunday
 * of the current week to timestamps. It then asks WaterIntakeManager for each day's intake and
 * publishes the seven values with the goal and its formatted string. The work runs on the injected
 * dispatcher inside viewModelScope. Instances come from the assisted Factory.
 */
package water.profile

import androidx.lifecycle.viewModelScope
import app.coach2.WaterIntakeManager
import app.format.formatGoalString
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelBase
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dailygoal.WaterIntakeDailyGoal
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaterWeeklyProfileViewModel @AssistedInject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val waterIntakeManager: WaterIntakeManager,
    private val dailyGoal: WaterIntakeDailyGoal
) : ViewModelBase<WaterWeeklyProfileUiState, Unit>(
    initialUIState = WaterWeeklyProfileUiState()
) {

    // Returns the current time for today, noon of a past day of this week, or null if the day is in the future
    fun getDayOfCurrentWeek(dayOfWeek: DayOfWeek, today: ZonedDateTime): ZonedDateTime? {
        // Enum comparison uses ordinals, with Monday 0 and Sunday 6. If today is Wednesday, Monday
        // gives -2, which is two days back, and Friday gives 2, which returns null.
        val daysShift = dayOfWeek.compareTo(today.dayOfWeek)
        return when {
            // Today uses a fresh now() instead of the passed value.
            daysShift == 0 -> ZonedDateTime.now()
            // Past days are pinned to noon in the system default zone.
            daysShift < 0 -> ZonedDateTime.of(
                today.plusDays(daysShift.toLong()).toLocalDate(),
                LocalTime.of(12, 0),
                ZoneId.systemDefault()
            )
            else -> null
        }
    }

    /**
     * Recomputes all seven days each time the screen starts; future days report 0 without any
     * lookup.
     */
    override fun onStart() {
        viewModelScope.launch {
            withContext(dispatcher) {
                val goal = dailyGoal.getRequiredWaterIntakeInKg()
                val today = ZonedDateTime.now()
                val days = listOf(
                    getDayOfCurrentWeek(DayOfWeek.MONDAY, today),
                    getDayOfCurrentWeek(DayOfWeek.TUESDAY, today),
                    getDayOfCurrentWeek(DayOfWeek.WEDNESDAY, today),
                    getDayOfCurrentWeek(DayOfWeek.THURSDAY, today),
                    getDayOfCurrentWeek(DayOfWeek.FRIDAY, today),
                    getDayOfCurrentWeek(DayOfWeek.SATURDAY, today),
                    getDayOfCurrentWeek(DayOfWeek.SUNDAY, today)
                ).map {
                    if (it != null) {
                        // The chosen instant is passed as epoch milliseconds.
                        waterIntakeManager.computeWaterIntakesForDay(it.toInstant().toEpochMilli())
                            .toFloat()
                    } else {
                        0f
                    }
                }
                // The list keeps Monday-to-Sunday order, so index 0 is always Monday.
                updateUiState { WaterWeeklyProfileUiState(days, goal.toFloat(), formatGoalString(goal)) }
            }
        }
    }

    @AssistedFactory
    interface Factory : ViewModelFactory<WaterWeeklyProfileViewModel>
}
