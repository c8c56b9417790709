package agenda

object Dimens {
    /**
     * This is a plain Float, not Dp, so any unit conversion happens where it is used.
     */
    val spacing = 24F
}
