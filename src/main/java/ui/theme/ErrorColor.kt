/*
 * Single ARGB error color, exposed both as Error and as value.
 */
package ui.theme

import graphics.ColorConverter

object ErrorColor {
	val value get() = Error

	val Error = ColorConverter.fromArgb(0xFFFF5BA0L)
}
