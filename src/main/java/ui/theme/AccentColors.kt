/*
 * Holds two ARGB color pairs; value and value2 return the first and second color of each pair.
 */
package ui.theme

import graphics.ColorConverter

object AccentColors {
	/**
	 * These are getters, so Light and Dark, declared below, are read only after the object is
	 * initialized.
	 */
	val value get() = Light
	val value2 get() = Dark

	val Light = ColorConverter.fromArgb(0xFFF8F8F8L)
	val Dark = ColorConverter.fromArgb(0xFF171618L)

	object AccentHighlightColors {
		val value get() = Accent1
		val value2 get() = Accent2

		val Accent1 = ColorConverter.fromArgb(0xFFF8F8F8L)
		val Accent2 = ColorConverter.fromArgb(0xFF2B2B2BL)
	}
}
