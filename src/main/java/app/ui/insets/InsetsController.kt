package app.ui.insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/** The window's status-bar icon appearance: dark icons are the "light status bar" look. */
class InsetsController(window: Window, view: View) {
    private val controller = WindowCompat.getInsetsController(window, view)

    fun setDarkIcons(isDarkIcons: Boolean) {
        controller.isAppearanceLightStatusBars = isDarkIcons
    }

    fun isDarkIcons(): Boolean = controller.isAppearanceLightStatusBars

    fun enableDarkIcons() = setDarkIcons(true)

    fun disableDarkIcons() = setDarkIcons(false)
}
