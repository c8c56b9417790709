package ui.theme

import graphics.ColorConverter

object LightPalette : ThemePalette {
	/**
	 * onSurface is the brighter green of this pair.
	 */
	override val surface = ColorConverter.fromArgb(0xFF4EAA07L)
	override val onSurface = ColorConverter.fromArgb(0xFF67E306L)
}
