/*
 * Draws a circular icon: a Box applies the caller's modifier, then a fixed size, a round
 * background and clip, optional click handling and an optional outline, and centers a tinted Icon.
 */
package app.compose.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Circular icon of [size] on a [color] background. Clickable when [onClose] is set,
 * and outlined with the primary color when [selected].
 */
@Composable
fun AppSheetSurface(
    modifier:     Modifier       = Modifier,
    size:         Dp,
    color:        Color,
    iconSize:     Dp,
    contentColor: Color,
    iconRes:      Int,
    selected:     Boolean        = false,
    onClose:      (() -> Unit)?  = null
) {
    // Clip comes before clickable, so the press indication stays inside the circle rather than the
    // square bounds.
    Box(
        modifier = modifier
            .size(size)
            .background(color, CircleShape)
            .clip(CircleShape)
            .then(
                if (onClose != null) {
                    // enabled is always true here; a null onClose leaves the surface with no click
                    // handling at all.
                    Modifier.clickable(enabled = true, onClick = onClose)
                } else Modifier
            )
            .then(
                if (selected) {
                    // The 2 dp outline uses the same CircleShape, so it follows the round edge.
                    Modifier.border(2.dp, MaterialTheme.colors.primary, CircleShape)
                } else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // No content description, so the icon gives no label to accessibility services; with
        // iconSize 24 dp in a 40 dp circle, 8 dp of background shows on each side.
        Icon(
            painter            = painterResource(iconRes),
            contentDescription = null,
            modifier           = Modifier.size(iconSize),
            tint               = contentColor
        )
    }
}
