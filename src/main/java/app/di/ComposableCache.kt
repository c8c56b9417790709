package app.di

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.home.HomeScreen
import app.ui.window.applyWindowFlags
import app.ui.window.renderContent

/**
 * Shared composable lambdas for the page content.
 */
object ComposableCache {

    /** Applies the window flags with the theme background color, then shows the home screen. */
    val pageContent: @Composable () -> Unit = {
        applyWindowFlags(MaterialTheme.colors.background)
        HomeScreen()
    }

    /** Renders [pageContent] through renderContent. */
    val navHostContent: @Composable () -> Unit = {
        renderContent(content = pageContent)
    }
}
