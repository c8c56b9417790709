/*
 * Picks the progress fraction out of a water-intake goal's data snapshot.
 */
package dailygoal

object ProgressSelector : Function1<WaterIntakeDailyGoal.Data, Float> {
  override fun invoke(intake: WaterIntakeDailyGoal.Data): Float = intake.progress
}
