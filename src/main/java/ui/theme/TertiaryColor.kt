/*
 * One ARGB color named Brand, also returned by the value getter.
 */
package ui.theme

import graphics.ColorConverter

object TertiaryColor {
	val value get() = Brand

	val Brand = ColorConverter.fromArgb(0xFFAEB4BBL)
}
