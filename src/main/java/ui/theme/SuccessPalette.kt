/*
 * ThemePalette object; instance exposes it as the interface type, and value and value2 return its
 * colors.
 */
package ui.theme

import graphics.ColorConverter

object SuccessPalette : ThemePalette {
	val instance: ThemePalette get() = this
	val value get() = surface
	val value2 get() = onSurface

	override val surface = ColorConverter.fromArgb(0xFF6440D5L)
	override val onSurface = ColorConverter.fromArgb(0xFF7447FEL)
}
