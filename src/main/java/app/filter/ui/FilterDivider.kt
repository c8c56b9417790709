/*
 * Draws a thin horizontal divider: a circle-shaped Surface filled with the primary color and
 * outlined by a 0.5dp white border, wrapping a full-width spacer.
 */
package app.filter.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

@Composable
fun FilterDivider(modifier: Modifier = Modifier) {

    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.colors.primary,
        border = BorderStroke(0.5.dp, SolidColor(Color.White)),
    ) {
        // The 0.5dp spacer sets the Surface's height unless the caller's modifier gives another
        // size.
        Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp))
    }
}
