/*
 * Fixed-state goal: progress comes from a flow held at 0, so it reads false. Completion is true
 * exactly when the date number is even, so 4 is complete and 5 is not.
 */
package dailygoal

import app.coach2.CalendarManager
import flows.mapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SimpleDailyGoal(
  date: Int,
  private val scope: CoroutineScope,
) : DailyGoal {

  class Factory(
    calendarManager: CalendarManager,
  ) : DailyGoal.Factory {

    override suspend fun create(goalDate: Int): DailyGoal {
      return SimpleDailyGoal(
        date = goalDate,
        scope = CoroutineScope(currentCoroutineContext()),
      )
    }
  }

  private val progressFlow = MutableStateFlow(0f)

  override val progress: StateFlow<Boolean>
    get() = progressFlow.mapState(scope, IsGoalReached)

  private val completeFlow = MutableStateFlow(date % 2 == 0)

  override val isComplete: StateFlow<Boolean>
    get() = completeFlow

}
