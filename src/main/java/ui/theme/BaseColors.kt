/*
 * Light and Dark ARGB colors, exposed again as value and value2.
 */
package ui.theme

import graphics.ColorConverter

object BaseColors {
	val value get() = Light
	val value2 get() = Dark

	val Light = ColorConverter.fromArgb(0xFFFFFFFFL)

	val Dark = ColorConverter.fromArgb(0xFF27282AL)
}
