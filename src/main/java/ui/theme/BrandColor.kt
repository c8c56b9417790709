package ui.theme

import graphics.ColorConverter

object BrandColor {
	/**
	 * Same value as AccentColors.Dark, declared separately.
	 */
	val Color = ColorConverter.fromArgb(0xFF171618L)
}
