/*
 * Records a measured pixel width as Dp in a shared MutableState, so composables reading that state
 * recompose when the width changes.
 */
package sessiondetails

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class SizeChangedHandler(
    private val density: Density,
    private val sizeState: MutableState<Dp>,
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        sizeState.value = with(density) { size.width.toDp() }
    }
}
