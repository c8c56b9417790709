/*
 * Adds a water amount, possibly negative, to the intake of the day that the goal's date flow
 * selects.
 */
package dailygoal

import dates.zonedDateTimeForDayOffset
import app.health.WaterIntake
import logging.debugLog
import java.util.Date

class AddWaterIntakeAction(val dailyGoal: WaterIntakeDailyGoal, val waterAmount: Double) {

  suspend operator fun invoke() {
    val day = zonedDateTimeForDayOffset(dailyGoal.goalDateFlow.value)
    val date = day.toInstant().toEpochMilli()

    val intakeForDay = dailyGoal.waterIntakeManager
      .computeWaterIntakesForDay(date)

    val targetIntake = intakeForDay + waterAmount
    debugLog("addWaterIntake date:${dailyGoal.goalDateFlow.value} $waterAmount -> $targetIntake")

    // A negative amount is stored only if the day's total stays at or above zero. For example, 1.0
    // already logged plus -1.5 gives -0.5, so nothing is added.
    if (targetIntake >= 0) {
      dailyGoal.waterIntakeManager.addWaterIntake(
        WaterIntake(
          0,
          date = Date(date),
          waterIntakeInLiters = waterAmount
        )
      )
    }
  }
}
