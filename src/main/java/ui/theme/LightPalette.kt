/*
 * ThemePalette object whose surface and onSurface are also read through value and value2.
 */
package ui.theme

import graphics.ColorConverter

object LightPalette : ThemePalette {
	val instance: ThemePalette get() = this
	val value get() = surface
	val value2 get() = onSurface

	override val surface = ColorConverter.fromArgb(0xFF4EAA07L)
	override val onSurface = ColorConverter.fromArgb(0xFF67E306L)
}
