/*
 * Renders content inside wrapTheme, using SuccessPalette.instance as the palette.
 */
package app.ui.window

import androidx.compose.runtime.Composable
import ui.theme.colors.wrapTheme
import ui.theme.SuccessPalette

@Composable
internal fun renderContent(content: @Composable () -> Unit) {
    wrapTheme(palette = SuccessPalette.instance, content = content)
}
