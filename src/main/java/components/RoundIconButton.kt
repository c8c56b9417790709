/*
 * Draws a circular tile whose modifier chain sizes it, clips it to a circle, fills it, makes it
 * clickable only when a handler is given, and then insets the icon.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * A round tile of [size] on [backgroundColor], with the [icon] drawable tinted [iconTint] and inset
 * by [iconPadding]; it is a button only when [onClick] is given.
 */
@Composable
fun RoundIconButton(
    modifier: Modifier = Modifier,
    size: Dp,
    backgroundColor: Color,
    iconPadding: Dp,
    iconTint: Color,
    @DrawableRes icon: Int,
    onClick: (() -> Unit)? = null,
) {
    // Order matters here: clipping before background and clickable keeps both the fill and the
    // ripple inside the circle, and putting padding last shrinks only the icon, so the whole
    // circle stays tappable.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(iconPadding),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = iconTint)
    }
}
