/*
 * ThemePalette singleton; instance returns it typed as the interface, and value and value2 return
 * its two colors.
 */
package ui.theme

import graphics.ColorConverter

object DarkPalette : ThemePalette {
	val instance: ThemePalette get() = this
	val value get() = surface
	val value2 get() = onSurface

	override val surface = ColorConverter.fromArgb(0xFF005DC1L)
	override val onSurface = ColorConverter.fromArgb(0xFF007BFFL)
}
