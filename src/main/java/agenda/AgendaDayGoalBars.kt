/*
 * Draws a full-width ring of stroked arcs, with one segment for each entry in state. A segment
 * uses the theme's primary color when its entry is true and gray03 otherwise. An empty list draws
 * a single gray arc, and segments are separated by 14-degree gaps.
 */
package agenda

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import ui.theme.colors.extendedColors as ExtendedColorsLocal

@Composable
fun AgendaDayGoalBars(
    modifier: Modifier = Modifier,
    state: List<Boolean>
) {
    val color = MaterialTheme.colors.primary
    val grayColor = ExtendedColorsLocal.current.gray03

    Canvas(modifier = modifier.fillMaxWidth()) {
        // Each section is a stroked arc; together they cover 300 degrees starting at 120
        val arcSection =
            fun(sectionColor: Color, startAngle: Float, sweepAngle: Float) = drawArc(
                sectionColor,
                startAngle,
                sweepAngle,
                useCenter = false,
                style = Stroke(width = 4f)
            )

        if (state.isEmpty()) {
            arcSection(grayColor, 120f, 300f)
        } else {
            // Gaps sit only between segments, so n entries leave n-1 gaps; for 3 entries that is
            // 28 degrees, and each segment sweeps (300-28)/3 ≈ 90.67.
            val gapsAngle = (state.size - 1) * 14f
            val sweepAngle = (300f - gapsAngle) / state.size

            state.forEachIndexed { index, item ->
                val sectionColor = if (item) color else grayColor
                when {
                    // With a single entry this branch is checked first, so it draws one 300-degree
                    // arc from 120.
                    index == 0 -> arcSection(sectionColor, 120f, sweepAngle)
                    // The last segment is anchored to end at 420 (60 past a full turn); for 3
                    // entries it starts at 329.33, the same value as (90.67+14)*2+120.
                    state.size == index + 1 -> arcSection(sectionColor, 420f - sweepAngle, sweepAngle)
                    else -> arcSection(
                        sectionColor,
                        (sweepAngle + 14f) * index + 120f,
                        sweepAngle
                    )
                }
            }
        }
    }
}
