/*
 * Wraps a pose state list as an index lookup function; bad indexes throw.
 */
package sessiondetails

import app.pose.PoseItemUiState

class PoseStateAt(private val posesItemStates: List<PoseItemUiState>) : (Int) -> PoseItemUiState {
    override fun invoke(index: Int): PoseItemUiState = posesItemStates[index]
}
