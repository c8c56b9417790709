/*
 * Sets the status bar colour together with the icon style, or switches only the icon style.
 */
package app.ui.statusbar

import androidx.compose.ui.graphics.Color

interface StatusBarController {
    fun setStatusBarColor(
        color: Color,
        isDarkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    fun setDarkIcons(isDarkIcons: Boolean)
}
