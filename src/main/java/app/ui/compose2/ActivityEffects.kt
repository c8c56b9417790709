package app.ui.compose2

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import cj.q_2
import i3.x0_2
import i3.z0_2

@Composable
fun SetStatusBarIcons(isDark: Boolean) {

    // Without an activity nothing is changed.
    val activity = q_2.J(currentComposer) ?: return
    val view = activity.window

    val useLight = !isDark

    // API 30 and later use one call, older versions the other.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        z0_2.a(view, useLight)
    } else {
        x0_2.a(view, useLight)
    }
}

@Composable
fun LockScreenOrientation(orientation: Int) {
    val activity = q_2.J(currentComposer) ?: return
    // Keyed on Unit, so a later change of orientation is ignored until this leaves composition.
    DisposableEffect(Unit) {
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation

        OrientationRestorer(activity, originalOrientation)
    }
}
