/*
 * Renders a title in the app font at 19sp semibold, in the theme's primary text colour. It is
 * inset 20dp at the start, end and top, with no bottom inset.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import typography.AppFontFamily
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.colors.textColors as TextColorsLocal

@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp),
        color = TextColorsLocal.current.primary,
        style = TextStyle(fontFamily = AppFontFamily, fontSize = 19.sp, fontWeight = FontWeight.SemiBold)
    )
}
