/*
 * Shows a week of daily-goal days with the current and longest streaks. It starts with seven
 * locale-aware placeholders, then loads the current week off the main thread. That week is
 * published right away, alongside a live current-streak subscription. After a 300ms delay, a
 * one-shot scan of 52 weeks computes the longest streak. All results reach the screen through
 * updateUiState copies of one shared state.
 */
package app.profile.goal

import agenda.AgendaDayItemProvider
import agenda.AgendaDayItemUiState
import agenda.AgendaDayState
import agenda.getDefaultLocale
import androidx.lifecycle.viewModelScope
import app.viewmodel.ViewModelBase
import app.viewmodel.ViewModelFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.DayOfWeek

class DailyGoalViewModel constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: AgendaDayItemProvider,
) : ViewModelBase<ProfileDailyGoalUiState, Unit>(
    ProfileDailyGoalUiState(items = initialItems(repository)),
) {

    init {
        viewModelScope.launch {
            withContext(dispatcher) {
                // Phase 1: main content
                val week = repository.provideWeek(0)
                // Every loaded day is forced to AgendaDayState.Default before display, and this
                // list also feeds the current-streak subscription.
                val day0 = week.map { it.copy(state = AgendaDayState.Default) }

                // Runs immediately, in parallel with Phase 2
                launch { updateUiState { it.copy(items = day0) } }

                // Phase 2: current streak subscribes to dailyGoals flows for real-time updates
                launch {
                    combine(
                        day0.map { day ->
                            val activeGoals = day.dailyGoals.filter { it.isComplete.value }
                            // A day counts only when every goal whose isComplete is true has a
                            // true progress value. onStart(false) gives each day flow a first
                            // value, so the outer combine can emit before all progress flows have
                            // emitted.
                            combine(activeGoals.map { it.progress }) { values -> values.all { it } }
                                .onStart { emit(false) }
                        },
                    ) { booleans -> booleans.count { it } }
                        .collect { streak ->
                            updateUiState { it.copy(currentStreak = streak) }
                        }
                }

                // Phase 3: 300ms later, longest streak computation snaps in (52 weeks back)
                launch {
                    delay(300)
                    // Index 0 is the current week and indices down to -51 reach back. Each entry
                    // counts qualifying days, and days with no active goals never count.
                    val entries = List(52) { index ->
                        repository.provideWeek(-index).count { day ->
                            val activeGoals = day.dailyGoals.filter { it.isComplete.value }
                            activeGoals.isNotEmpty() && activeGoals.all { it.progress.value }
                        }
                    }
                    // The list always has 52 entries, so max() has values to compare. For example,
                    // weekly counts of 3, 7 and 0 give 7.
                    val longest = entries.max()
                    updateUiState {
                        it.copy(longestStreak = longest, longestStreakVisible = true)
                    }
                }
            }
        }
    }

    interface Factory : ViewModelFactory<DailyGoalViewModel>

    companion object {
        /**
         * Builds a Monday-to-Sunday placeholder list so the first state has seven days before
         * loading finishes.
         */
        private fun initialItems(repository: AgendaDayItemProvider): List<AgendaDayItemUiState> {
            val context = repository.context
            val locale = context.getDefaultLocale()
            return listOf(
                AgendaDayItemProvider.createPlaceholder(DayOfWeek.MONDAY, locale),
                AgendaDayItemProvider.createPlaceholder(DayOfWeek.TUESDAY, locale),
                AgendaDayItemProvider.createPlaceholder(DayOfWeek.WEDNESDAY, locale),
                AgendaDayItemProvider.createPlaceholder(DayOfWeek.THURSDAY, locale),
                AgendaDayItemProvider.createPlaceholder(DayOfWeek.FRIDAY, locale),
                AgendaDayItemProvider.createPlaceholder(DayOfWeek.SATURDAY, locale),
                AgendaDayItemProvider.createPlaceholder(DayOfWeek.SUNDAY, locale),
            )
        }
    }
}
