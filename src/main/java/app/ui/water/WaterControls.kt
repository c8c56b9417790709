/*
 * Draws a small rounded button with a remove icon on the left, an add icon on the right and a thin
 * divider between them. The theme's water colors supply the background and the add icon's tint,
 * while the divider takes its color from the extended colors. Each icon fires its own callback,
 * and both callbacks default to doing nothing.
 */
package app.ui.water

import androidx.compose.foundation.Image
import ui.theme.colors.waterColors
import ui.theme.colors.extendedColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrobex.android.yogacoach.R
import ui.theme.colors.waterColors as LocalWaterColors

@Composable
fun WaterControls(
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {},
) {
  val waterColors = LocalWaterColors.current
  Box(modifier = modifier.background(waterColors.buttonBackground, RoundedCornerShape(4.dp))) {
    // A horizontal bias of -0.6 places the icon partway between the center and the left edge,
    // mirrored by 0.6 for the add icon. This icon gets no tint, so it keeps the drawable's own
    // colors.
    Image(painter = painterResource(id = R.drawable.ic_water_remove), contentDescription = "",
        modifier = Modifier
            .size(width = 14.dp, height = 16.dp)
            .align(BiasAlignment(-0.6f, 0f))
            .clickable(onClick = onRemoveClick))
    // Centered in the box, the divider lands midway between the two icons because their biases are
    // mirrored.
    Divider(modifier = Modifier
        .height(12.dp)
        .width(2.dp)
        .align(Alignment.Center),
        color = extendedColors.current.divider)
    Image(painter = painterResource(id = R.drawable.ic_water_add), contentDescription = "",
        colorFilter = ColorFilter.tint(color = waterColors.blue),
        modifier = Modifier
            .size(width = 14.dp, height = 16.dp)
            .align(BiasAlignment(0.6f, 0f))
            .clickable(onClick = onAddClick))
  }
}
