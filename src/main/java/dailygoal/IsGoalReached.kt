/*
 * Predicate that is true when a number is at least 1, so 0.99 gives false.
 */
package dailygoal

object IsGoalReached : Function1<Number, Boolean> {
  override fun invoke(value: Number): Boolean = value.toFloat() >= 1
}
