package ui.theme

import graphics.ColorConverter

object WarningColor {
	/**
	 * Single warning color, not a ThemePalette pair.
	 */
	val Warning = ColorConverter.fromArgb(0xFFF50302L)
}
