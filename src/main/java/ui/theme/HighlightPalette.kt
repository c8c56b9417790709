/*
 * ThemePalette object with the same instance, value and value2 accessors as DarkPalette.
 */
package ui.theme

import graphics.ColorConverter

object HighlightPalette : ThemePalette {
	val instance: ThemePalette get() = this
	val value get() = surface
	val value2 get() = onSurface

	override val surface = ColorConverter.fromArgb(0xFFCA4613L)
	override val onSurface = ColorConverter.fromArgb(0xFFFF5817L)
}
