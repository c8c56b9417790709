/*
 * Contract for a per-day goal that exposes progress and completion flags and is built
 * asynchronously by a factory.
 */
package dailygoal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface DailyGoal {

  val progress: StateFlow<Boolean>

  val isComplete: StateFlow<Boolean>

  interface Factory {
    suspend fun create(goalDate: Int): DailyGoal
  }
}
