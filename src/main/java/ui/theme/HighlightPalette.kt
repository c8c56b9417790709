package ui.theme

import graphics.ColorConverter

object HighlightPalette : ThemePalette {
	/**
	 * onSurface is the brighter orange of this pair.
	 */
	override val surface = ColorConverter.fromArgb(0xFFCA4613L)
	override val onSurface = ColorConverter.fromArgb(0xFFFF5817L)
}
