package app.ui.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import app.ui.statusbar.StatusBarDefaults
import app.ui.statusbar.WindowStatusBarController
import androidx.compose.ui.graphics.Color

/**
 * Applies the status bar color and the status bar icon appearance to the window hosting the current view.
 *
 * @param statusBarColor the color of the status bar
 * @param lightTheme true if a light theme is used, by default when the night mode is off
 * @param darkIcons true if the status bar icons should be dark
 */
@Composable
fun applyWindowFlags(statusBarColor: Color, lightTheme:Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES, darkIcons:Boolean = true)
{
    // A dialog has its own window, reached through the view's parent.
    var window: Window? = (LocalView.current.parent as? DialogWindowProvider)?.window
    if (window == null) {
        // Walk up the context wrappers until the hosting activity is found
        var context: Context = LocalView.current.context
        // Stops at the first Activity or at a context that wraps nothing; without an Activity,
        // window stays null.
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        window = (context as? Activity)?.window
    }
    val view = LocalView.current
    // The controller is rebuilt only when the view or the window changes.
    val statusBarController: WindowStatusBarController = remember(view, window) {
        WindowStatusBarController(view, window)
    }
    // This runs after every successful recomposition, so the color and icon style follow changes
    // to the arguments.
    SideEffect {
        statusBarController.setDarkIcons(isDarkIcons = darkIcons)
        statusBarController.setStatusBarColor(statusBarColor,lightTheme, StatusBarDefaults.transform)
    }
}
