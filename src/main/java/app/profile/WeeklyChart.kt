/*
 * Hosts a WeeklyStepsChart view in Compose. The factory creates the view, and each update pushes
 * the colors, offset and minimum range first, because updateValues reads them when it decides
 * whether to rebuild.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import ui.theme.colors.extendedColors as LocalExtendedColors

/**
 * Weekly steps bar chart, hosting a [WeeklyStepsChart] view.
 */
@Composable
fun WeeklyChart(
    modifier: Modifier = Modifier,
    values: List<Float>,
    targetSteps: Float? = null,
    offset: Int = 0,
    minValueDisplay: Int? = null,
    barColor: Color = Color.Gray
) {
    val colors = LocalExtendedColors.current
    // The view takes color ints, so the theme color is converted to ARGB here.
    val lineColor = colors.gray06.toArgb()

    AndroidView(
        factory = { context -> WeeklyStepsChart(context) },
        modifier = modifier,
        update = { chart: WeeklyStepsChart ->
            chart.barColor = barColor.toArgb()
            chart.limitColor = lineColor
            chart.minValueDisplay = minValueDisplay
            chart.offset = offset
            chart.updateValues(values, targetSteps)
        }
    )
}
