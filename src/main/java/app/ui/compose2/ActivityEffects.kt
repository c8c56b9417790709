package app.ui.compose2

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.core.view.WindowCompat
import util.findActivity

@Composable
fun SetStatusBarIcons(isDark: Boolean) {

    // Without an activity nothing is changed.
    val activity = findActivity() ?: return
    val view = activity.window

    val useLight = !isDark

    // API 30 and later use one call, older versions the other.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.getInsetsController(view, view.decorView).isAppearanceLightStatusBars = useLight
    } else {
        WindowCompat.getInsetsController(view, view.decorView).isAppearanceLightStatusBars = useLight
    }
}

@Composable
fun LockScreenOrientation(orientation: Int) {
    val activity = findActivity() ?: return
    // Keyed on Unit, so a later change of orientation is ignored until this leaves composition.
    DisposableEffect(Unit) {
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation

        OrientationRestorer(activity, originalOrientation)
    }
}
