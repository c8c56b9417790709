/*
 * Composition local for ExtendedColors; outside wrapTheme most entries read Color.Unspecified.
 */
package ui.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf

val extendedColors =
        staticCompositionLocalOf { ExtendedColors() }
