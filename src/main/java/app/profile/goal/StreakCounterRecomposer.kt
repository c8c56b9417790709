/*
 * Re-runs StreakCounter with the stored arguments and the given composer, turning on the lowest
 * bit of the first flags word; stored flags 4 become 5, and the second word passes unchanged.
 */
package app.profile.goal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class StreakCounterRecomposer(
    private val modifier: Modifier,
    private val isBest: Boolean,
    private val streak: Int,
    private val label: String,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer1: Composer,
        internal: Int,
    ) = StreakCounter(
        modifier,
        isBest,
        streak,
        label,
        composer1,
        changedFlags or 1,
        changedFlags2
    )
}
