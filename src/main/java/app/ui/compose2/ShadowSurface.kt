/*
 * Draws a clickable box whose shadow, background and clipping all follow one shape, then lays out
 * its content from the top-left corner.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ShadowSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color,
    onClick: () -> Unit,
    elevation: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit,
) {

    Box(
        modifier
            .shadow(
                elevation = elevation,
                shape = shape,
                clip = false,
                ambientColor = DefaultShadowColor,
                spotColor = DefaultShadowColor
            )
            .background(color, shape)
            .clip(shape)
            .clickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}
