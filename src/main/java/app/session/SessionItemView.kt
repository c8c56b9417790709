/*
 * Draws one icon-and-label pair in a row with 5dp between them: a 16dp icon and 14sp semibold text
 * in the app font, both white.
 */
package app.session

import androidx.compose.foundation.layout.Arrangement
import typography.AppFontFamily
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SessionItem(modifier: Modifier = Modifier, state: IconTextState) {
    // One base colour feeds both children; applyAlpha lowers only the icon tint to 0.32 alpha,
    // while the text stays fully white.
    val contentColor = Color.White
    // Disabled items get a dimmed icon
    val iconTint = contentColor.copy(alpha = if (state.applyAlpha) 0.32f else 1.0f)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // A null content description marks the icon as decorative, so accessibility services
        // announce only the label text.
        Icon(
            painter = painterResource(state.icon),
            contentDescription = null,
            modifier = modifier.size(16.dp),
            tint = iconTint,
        )
        Text(
            text = state.text,
            color = contentColor,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp,
            ),
        )
    }
}
