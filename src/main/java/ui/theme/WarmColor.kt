/*
 * Single ARGB color created with ColorConverter and aliased as value.
 */
package ui.theme

import graphics.ColorConverter

object WarmColor {
	val value get() = Color

	val Color = ColorConverter.fromArgb(0xFF808088L)
}
