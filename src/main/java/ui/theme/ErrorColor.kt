package ui.theme

import graphics.ColorConverter

object ErrorColor {
	/**
	 * Single error color, not a ThemePalette pair.
	 */
	val Error = ColorConverter.fromArgb(0xFFFF5BA0L)
}
