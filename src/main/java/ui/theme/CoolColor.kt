/*
 * One ARGB color built by ColorConverter, also reachable as value.
 */
package ui.theme

import graphics.ColorConverter

object CoolColor {
	val value get() = Color

	val Color = ColorConverter.fromArgb(0xFF4D4D4DL)
}
