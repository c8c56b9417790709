package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * In every palette here onSurface is a brighter shade of surface's hue.
 */
interface ThemePalette {
	val surface: Color
	val onSurface: Color
}
