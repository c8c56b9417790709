/*
 * Drives a Window's status bar through an InsetsController, which exists only when a window is
 * given, so with a null window every call does nothing. Setting a colour first applies the icon
 * style. It then checks whether dark icons took effect before it picks the colour to apply.
 */
package app.ui.statusbar

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ui.insets.InsetsController

class WindowStatusBarController(
    view: View,
    private val window: Window?
) : StatusBarController {
    private val insetsController = window?.let { win ->
        InsetsController(
            window = win,
            view = view
        )
    }

    override fun setStatusBarColor(
        color: Color,
        isDarkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // This must run before the check below, because that check reads back the icon state set
        // here.
        insetsController?.setDarkIcons(isDarkIcons)
        window?.let { win ->
            val transformedColor = if (isDarkIcons && insetsController?.isDarkIcons() != true) {
                transformColorForLightContent(color)
            } else {
                color
            }
            win.statusBarColor = transformedColor.toArgb()
        }
    }

    /**
     * Only the icon style changes, and the bar colour stays as it is.
     */
    override fun setDarkIcons(isDarkIcons: Boolean) {
        if (isDarkIcons) {
            insetsController?.enableDarkIcons()
        } else {
            insetsController?.disableDarkIcons()
        }
    }
}
