/*
 * Soft and Text ARGB colors, also exposed as value and value2.
 */
package ui.theme

import graphics.ColorConverter

object SecondaryColors {
	val value get() = Soft
	val value2 get() = Text

	val Soft = ColorConverter.fromArgb(0xFFEAEAEAL)

	val Text = ColorConverter.fromArgb(0xFF3A3939L)
}
