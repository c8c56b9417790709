/*
 * Predicate that is true once a numeric progress reaches 1, for example 1.0 or 1.2.
 */
package dailygoal

object IsFullProgress : Function1<Number, Boolean> {
  override fun invoke(value: Number): Boolean = value.toFloat() >= 1
}
