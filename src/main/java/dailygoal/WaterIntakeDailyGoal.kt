/*
 * Water intake goal for one day. It holds the day in a mutable date flow and keeps a snapshot of
 * required and logged intake, and it derives its progress and completion flags from these. The
 * factory builds the goal with a scope tied to the caller's coroutine context and launches a start
 * job in it before returning, so that job may still be running when the caller receives the goal.
 * The required daily amount is computed from the weight recorded for a date.
 */
package dailygoal

import app.coach2.CalendarManager
import app.coach2.WaterIntakeManager
import flows.mapState
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.debugLog
import org.threeten.bp.ZonedDateTime
import weightmanager.WeightManager
import kotlin.math.max

class WaterIntakeDailyGoal constructor(
  val waterIntakeManager: WaterIntakeManager,
  val weightManager: WeightManager,
  val goalDateFlow: MutableStateFlow<Int>,
  val calendarManager: CalendarManager,
  val appLifecycleObserver: AppLifecycleObserver,
  val scope: CoroutineScope,
  val dispatcher: CoroutineDispatcher,
): DailyGoal {

  class Factory(
    private val waterIntakeManager: WaterIntakeManager,
    private val weightManager: WeightManager,
    private val calendarManager: CalendarManager,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val dispatcher: CoroutineDispatcher,
  ) : DailyGoal.Factory {

    override suspend fun create(goalDate: Int): DailyGoal {
      val date = MutableStateFlow(goalDate)
      val dailyGoal = WaterIntakeDailyGoal(
        waterIntakeManager,
        weightManager,
        date,
        calendarManager,
        appLifecycleObserver,
        CoroutineScope(currentCoroutineContext()),
        dispatcher,
      )

      debugLog("createForDate goalDate:${goalDate}")

      dailyGoal.scope.launch { WaterIntakeStartJob(dailyGoal).invoke() }
      return dailyGoal
    }
  }

  /**
   * Starts at all zeros, so progress reads false until a new Data is assigned.
   */
  val requiredIntakeFlow: MutableStateFlow<Data> = MutableStateFlow(Data())

  override val progress: StateFlow<Boolean>
    get() = requiredIntakeFlow.mapState(scope, ProgressSelector).mapState(scope, IsFullProgress)

  override val isComplete: StateFlow<Boolean>
    get() = goalDateFlow.mapState(scope, IsNonPositive)

  /**
   * Returns the required water intake for a date: 3% of the weight, at least 1.8
   */
  suspend fun getRequiredWaterIntakeInKg(date: Long): Double {
    val weight = weightManager.findWeight(date)
    // With no weight found, the floor is used. A weight of 70 kg gives 2.1, while 50 kg gives 1.5,
    // which is raised to 1.8.
    return if (weight != null) max(weight.weightInKg * 0.03, 1.8) else 1.8
  }

  suspend fun getRequiredWaterIntakeInKg(): Double {
    // Default date to today
    val date = ZonedDateTime.now().toInstant().toEpochMilli()
    return getRequiredWaterIntakeInKg(date)
  }

  private object IsNonPositive : Function1<Number, Boolean> {
    override fun invoke(value: Number): Boolean = value.toInt() <= 0
  }

  data class Data(
    val requiredWaterIntake: Double = 0.0,
    val waterIntake: Double = 0.0,
    val progress: Float = 0f,
    val dayOffset: Int = 0,
  )
}
