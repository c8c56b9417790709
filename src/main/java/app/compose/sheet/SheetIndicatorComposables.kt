/*
 * Draws the bottom sheet's drag handle as a small rounded bar with empty content.
 */
package app.compose.sheet

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Width and height are appended to the caller's modifier, so callers control placement rather than
 * size.
 */
@Composable
fun SheetIndicator(
    modifier: Modifier = Modifier
) {
    // Translucent handle that contrasts with the current theme.
    val isLight = MaterialTheme.colors.isLight
    // Alpha 0.08 keeps the bar faint; the 2 dp corner radius is half the 4 dp height, which gives
    // fully rounded ends.
    Surface(
        modifier = modifier.width(32.dp).height(4.dp),
        shape = RoundedCornerShape(2.dp),
        color = (if (isLight) Color.Black else Color.White).copy(alpha = 0.08f),
        content = SheetComposableCache.sheetSurfaceLambda
    )
}
