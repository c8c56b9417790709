/*
 * Composables that change the host activity's window: one sets the status bar icon appearance, and
 * the other locks screen orientation while in composition and then restores it through
 * OrientationRestorer.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.core.view.WindowCompat
import util.findActivity

@Composable
fun SetStatusBarIcons(isDark: Boolean) {

    // Without an activity the call does nothing; otherwise the setting is applied again on every
    // recomposition.
    val activity = findActivity() ?: return
    val window = activity.window
    // For example, isDark true sets this to false, which gives light icons.
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isDark
}

@Composable
fun LockScreenOrientation(orientation: Int) {
    val activity = findActivity() ?: return
    // Keyed on Unit, it runs only once while in composition, so a later change to orientation is
    // ignored.
    DisposableEffect(Unit) {
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation

        OrientationRestorer(activity, originalOrientation)
    }
}
