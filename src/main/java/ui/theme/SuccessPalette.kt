package ui.theme

import graphics.ColorConverter

object SuccessPalette : ThemePalette {
	/**
	 * onSurface is the brighter violet of this pair.
	 */
	override val surface = ColorConverter.fromArgb(0xFF6440D5L)
	override val onSurface = ColorConverter.fromArgb(0xFF7447FEL)
}
