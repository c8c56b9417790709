package agenda

import androidx.compose.ui.unit.dp

object Dimens {
    /**
     * This is a plain Float, not Dp, so any unit conversion happens where it is used.
     */
    val spacing = 24F
}

/** The size of a day's goal ring in the agenda strip. */
val GoalSize = 20.dp
