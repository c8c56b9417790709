/*
 * Draws a flat Material button with rounded corners and centred semibold text. ButtonStyle picks
 * both the background and the text colour. When showArrow is set, the content row is split by
 * weights 1:10:1 between an empty spacer, the label and a right arrow. The equal outer weights
 * keep the label centred across the whole button.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import ui.theme.colors.textColors
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrobex.android.yogacoach.R
import androidx.compose.foundation.layout.Spacer
import typography.AppFontFamily

/**
 * showArrow adds a leading spacer and a trailing arrow.
 */
@Composable
fun AppButton(modifier: Modifier = Modifier,
              text: String, type: ButtonStyle,
              showArrow: Boolean = false,
              onClick: () -> Unit = {}) {
    // An Int argument makes the corner radius a percentage of the shape's size, so the rounding
    // scales with the button's height.
    val shape = RoundedCornerShape(8)
    Button(
        modifier = modifier,
        onClick = onClick,
        elevation = ButtonDefaults.elevation(0.dp),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            when (type) {
                // Primary fills with the theme primary colour and Secondary with surface. The text
                // colour below switches in step: onDark for Primary, onLight for Secondary.
                ButtonStyle.Primary -> MaterialTheme.colors.primary
                ButtonStyle.Secondary -> MaterialTheme.colors.surface
            }
        )
    ) {
        // This spacer balances the icon's weight of 1 at the far end. For example, 120dp of free
        // row width splits into 10dp, 100dp and 10dp.
        if (showArrow) {
            Spacer(modifier = Modifier.width(1.dp).weight(1f))
        }
        // The Button content is a RowScope, which is why weight is available. Without the arrow,
        // the label is the only weighted child and takes the whole row.
        Text(
            modifier = Modifier.weight(10f).fillMaxWidth(),
            text = text,
            color = when (type) {
                ButtonStyle.Primary -> textColors.current.onDark
                ButtonStyle.Secondary -> textColors.current.onLight
            },
            textAlign = TextAlign.Center,
            style = TextStyle(fontFamily = AppFontFamily, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        )
        if (showArrow) {
            // The tint is onPrimary for both styles, unlike the label colour, which follows the
            // style.
            Icon(
                modifier = Modifier.weight(1f).width(20.dp),
                painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_right),
                contentDescription = "",
                tint = MaterialTheme.colors.onPrimary
            )
        }
    }
}
