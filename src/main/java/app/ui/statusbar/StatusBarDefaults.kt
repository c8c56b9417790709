/*
 * Supplies the default status bar colour transform: a black scrim at 30% alpha in sRGB.
 */
package app.ui.statusbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver

object StatusBarDefaults {
    val transform = ColorContrastTransform
    val defaultScrimColor =
        Color(red = 0f, green = 0f, blue = 0f, alpha = 0.3f, colorSpace = ColorSpaces.Srgb)

    /**
     * Composites the scrim over the given colour. White (1, 1, 1) becomes 0·0.3 + 1·0.7 = 0.7 in
     * each channel.
     */
    object ColorContrastTransform : (Color) -> Color {
        override fun invoke(onColor: Color): Color {
            // Composite scrim over the given color
            return defaultScrimColor.compositeOver(onColor)
        }
    }
}
