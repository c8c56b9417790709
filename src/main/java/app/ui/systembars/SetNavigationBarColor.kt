/*
 * Sets the window's navigation bar colour inside a SideEffect, so it is written only after each
 * successful composition.
 */
package app.ui.systembars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import util.findActivity

/** Paints the hosting activity's navigation bar in [color]. */
@Composable
fun SetNavigationBarColor(color: Color) {
    // With no activity, nothing is painted.
    val window = findActivity()?.window ?: return
    SideEffect { window.navigationBarColor = color.toArgb() }
}
