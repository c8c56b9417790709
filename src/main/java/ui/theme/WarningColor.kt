/*
 * Single ARGB warning color, available as Warning or through value.
 */
package ui.theme

import graphics.ColorConverter

object WarningColor {
	val value get() = Warning

	val Warning = ColorConverter.fromArgb(0xFFF50302L)
}
