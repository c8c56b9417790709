/*
 * Draws step counts as a filled, smoothed line chart. The init block turns off the side axes,
 * legend, description and touch, so only the curve and the bottom labels show. setSteps maps each
 * entry's index to x and its value to y, replaces the data and replays an x animation. It skips
 * all of this when the list equals the one already shown.
 */
package app.steps.goals

import android.content.Context
import android.graphics.Color
import app.steps.StepsEntry
import com.github.mikephil.charting.charts.LineChart
import androidx.core.content.ContextCompat
import com.evrobex.android.yogacoach.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import kotlin.math.min

internal class StepsChart(context: Context) : LineChart(context, null,0) {
    /**
     * Last list passed to setSteps; compared by equality to skip redundant redraws.
     */
    var shownSteps: List<StepsEntry> = emptyList()

    init {
        isAutoScaleMinMaxEnabled = true
        // Queues a redraw that runs after construction has finished.
        post { invalidate() }
        setBackgroundColor(Color.TRANSPARENT)
        description.isEnabled = false
        setPinchZoom(false)
        setTouchEnabled(false)
        setDrawGridBackground(false)
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        legend.isEnabled = false
        xAxis.apply {
            // Forced count of 5 labels until setSteps sets one based on the data size.
            setLabelCount(5, true)
            isGranularityEnabled = true
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            textSize = 12f
            textColor = ContextCompat.getColor(context, R.color.stepsText)
            setDrawAxisLine(false)
            valueFormatter = StepsAxisFormatter()
        }
    }

    fun setSteps(_steps : List<StepsEntry>) {
        if (shownSteps == _steps)
           return
        shownSteps = _steps
        val entries = _steps.map { Entry(it.index.toFloat(), it.value.toFloat()) }
        // Reuses the existing "Steps" set, matched ignoring case, by swapping in the new entries;
        // otherwise it builds and styles a new set.
        val lineSet = (data?.getDataSetByLabel("Steps", true))
            ?.apply { values = entries; notifyDataSetChanged() }
            ?: LineDataSet(entries, "Steps").apply {
                mode = LineDataSet.Mode.CUBIC_BEZIER
                cubicIntensity = 0.1f
                setDrawFilled(true)
                setDrawCircles(false)
                lineWidth = 3f
                setDrawValues(false)
                val stepsColor = ContextCompat.getColor(context, R.color.stepsColor)
                // The color list is cleared, so stepsColor is its only
                // entry.
                colors.clear()
                colors.add(stepsColor)
                fillDrawable = ContextCompat.getDrawable(context, R.drawable.fade_steps_cart)
                isHighlightEnabled = false
                // The fill runs from the line down to the hidden left axis's minimum.
                fillFormatter = IFillFormatter { _, _ -> axisLeft.axisMinimum }
            }
        // One label per 6 entries, rounded down; for example, 24 entries give 4.
        val labelsSize = _steps.size / 6

        xAxis.apply {
            // The count always falls in 2..5: 24 entries give 4, 60 give 5, and 6 give 1, which is
            // raised to 2.
            setLabelCount(min(5, labelsSize).coerceAtMost(25).coerceAtLeast(2), true)
        }

        val lineData : LineData
                = LineData(lineSet)
        // Recomputes each set's min and max so the chart uses the new entries' range.
        lineData.dataSets.onEach { it.calcMinMax() }

        this.data = lineData
        // Animates x over 1000 ms, with no y animation, on each real data change.
        animateXY(1000, 0)

        invalidate()
    }
}
