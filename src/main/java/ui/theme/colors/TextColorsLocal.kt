/*
 * Composition local for TextColors; without a provider, every colour except onLight is
 * Color.Unspecified.
 */
package ui.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf

val textColors = staticCompositionLocalOf { TextColors() }
