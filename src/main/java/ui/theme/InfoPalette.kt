/*
 * ThemePalette singleton; value maps to surface, value2 to onSurface, and instance to the object
 * itself.
 */
package ui.theme

import graphics.ColorConverter

object InfoPalette : ThemePalette {
	val instance: ThemePalette get() = this
	val value get() = surface
	val value2 get() = onSurface

	override val surface = ColorConverter.fromArgb(0xFF007488L)
	override val onSurface = ColorConverter.fromArgb(0xFF0099B3L)
}
