/*
 * Shows a circular water progress ring with two lines of text centered inside it. The given
 * progress is animated toward each new value before it reaches the indicator, so the arc moves
 * smoothly instead of jumping. Children of the outer box stack in order: the background rings
 * first, then the progress arc, then the text column on top.
 */
package app.ui.water

import androidx.compose.animation.core.animateFloatAsState
import typography.AppFontFamily
import ui.theme.colors.textColors
import ui.theme.colors.waterColors
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.colors.waterColors as LocalWaterColors

@Composable
fun WaterText(
    modifier: Modifier = Modifier,
    progress: Float,
    waterText: String,
    requiredWaterText: String,
) {
  // Each new progress value animates from the current animated value toward the target, using the
  // same spec the material progress indicator uses by default.
  val animatedProgress by animateFloatAsState(targetValue = progress,
      animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec)
  val waterColors = LocalWaterColors.current
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    // The 1 dp padding insets both background rings slightly from the box edge that the progress
    // arc uses.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(1.dp)
        .border(1.dp, waterColors.progressBackground1, CircleShape)
        .border(8.dp, waterColors.progressBackground2, CircleShape))
    // The indicator expects progress between 0 and 1, so a value of 0.5 fills half the circle.
    CircularProgressIndicator(progress = animatedProgress, modifier = Modifier.fillMaxSize(),
        color = waterColors.blue, strokeWidth = 3.dp)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      Text(text = waterText, color = textColors.current.primary,
          style = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Bold, fontSize = 25.sp))
      Text(text = requiredWaterText, color = textColors.current.secondary,
          style = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 12.sp))
    }
  }
}
