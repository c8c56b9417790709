/*
 * Composition local for WaterColors, provided by wrapTheme.
 */
package ui.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val waterColors =
    staticCompositionLocalOf {
      // Fallback used without a provider: all four colours are Color.Unspecified.
      WaterColors(
          Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified
      )
    }
