package ui.theme

/**
 * Colors are Long values; in every palette here onSurface is a brighter shade of surface's hue.
 */
interface ThemePalette {
	val surface: Long
	val onSurface: Long
}
