/*
 * Builds a flat top app bar on the surface colour with a back button, a single-line title and
 * optional trailing content. A Column stacks the bar above a full-width divider drawn in gray03.
 */
package app.ui

import typography.AppFontFamily
import androidx.compose.foundation.layout.Column
import ui.theme.colors.extendedColors
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.colors.textColors as TextColorsLocal

@Composable
fun TopBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    Column(modifier = modifier) {
        TopAppBar(
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp
        ) {
            // The shared back icon lambda supplies the icon, so every TopBar shows the same back
            // arrow. Only the click action differs.
            IconButton(onClick = onBackClick, content = backIconLambda)
            // A weight of 1 gives the title all the width left after the back button and any
            // trailing content. Overlong titles are cut to one line with an ellipsis.
            Text(
                text = title, Modifier.weight(1f).padding(8.dp),
                color = TextColorsLocal.current.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontFamily = AppFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
            // When content is null, nothing follows the title, and the title still fills the
            // remaining width.
            content?.invoke()
        }
        Divider(color = extendedColors.current.gray03)
    }
}
