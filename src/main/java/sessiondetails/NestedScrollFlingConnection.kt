/*
 * Passes a child list's scroll and fling events into a SwipeableState, so the sheet moves both
 * before and after the list scrolls. Each vertical value is negated before it reaches the state,
 * so an upward finger move (negative y) pushes the offset toward the positive collapsed anchor.
 */
package sessiondetails

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import swipe.SwipingState

@OptIn(ExperimentalMaterialApi::class)
class NestedScrollFlingConnection(private val offset: SwipeableState<SwipingState>) :
    NestedScrollConnection {

    /**
     * The state flings first, then the whole velocity is reported consumed, so the child list gets
     * no fling velocity of its own.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        offset.performFling(-available.y)
        return Velocity(available.x, available.y)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        offset.performFling(-available.y)
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // What the sheet takes is reported consumed, so the list scrolls only by the rest.
        return Offset(0f, -offset.performDrag(-available.y))
    }

    /**
     * Whatever the list leaves unused drags the sheet; returning zero reports nothing back as
     * consumed.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        offset.performDrag(-available.y)
        return Offset.Zero
    }
}
