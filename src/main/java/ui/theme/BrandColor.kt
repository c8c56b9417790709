/*
 * One ARGB color, also exposed through value; it uses the same literal as AccentColors.Dark.
 */
package ui.theme

import graphics.ColorConverter

object BrandColor {
	val value get() = Color

	val Color = ColorConverter.fromArgb(0xFF171618L)
}
