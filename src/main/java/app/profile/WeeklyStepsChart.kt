package app.profile

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import calendar.Weekday
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.evrobex.android.yogacoach.R

/**
 * Bar chart of daily steps over a week, with optional empty bars before the values,
 * a dashed goal line and a minimum visible Y range.
 */
class WeeklyStepsChart(context: Context) : RoundedBarChart(context, null, 0) {

    // Labels the X axis with the weekday of each bar
    private class DayAxisFormatter(private val chart: WeeklyStepsChart) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // mod, unlike %, keeps the index in 0..6 for the empty leading bars. With offset 4, x
            // 0 gives (0 - 4).mod(7) = 3, THURSDAY, and x 4, the first value, gives MONDAY.
            val day = chart.weekdays[(value.toInt() - chart._offset).mod(7)] ?: return ""
            return day.name
        }
    }

    // Position within the week, Monday first
    val weekdays: Map<Int, Weekday> = mapOf(
        0 to Weekday.MONDAY,
        1 to Weekday.TUESDAY,
        2 to Weekday.WEDNESDAY,
        3 to Weekday.THURSDAY,
        4 to Weekday.FRIDAY,
        5 to Weekday.SATURDAY,
        6 to Weekday.SUNDAY
    )

    var barColor: Int = ContextCompat.getColor(context, android.R.color.darker_gray)
    var limitColor: Int = ContextCompat.getColor(context, android.R.color.darker_gray)
    private var values: List<Float> = emptyList()
    private var drawnWith: List<Any?> = emptyList()

    /** Number of empty bars placed before the values */
    var offset: Int? = null

    /** Smallest visible Y range */
    var minValueDisplay: Int? = null

    private val _offset: Int
        get() = offset ?: 0

    init {
        // Fixed offsets replace the chart's margins, leaving 20 dp for the labels at the bottom of the
        // view.
        setViewPortOffsets(0f, 0f, 0f, 20f * resources.displayMetrics.density)

        setBackgroundColor(Color.TRANSPARENT)
        setRadius(12)

        // --- Basic chart configuration ---
        description.isEnabled = false
        setPinchZoom(false)
        setTouchEnabled(false)
        setDrawGridBackground(false)

        // --- Y axis (left) ---
        axisLeft.isEnabled = true
        axisLeft.isInverted = false
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawLabels(false)
        axisLeft.axisMinimum = 0f          // left start from 0

        axisRight.isEnabled = false
        legend.isEnabled = false

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textSize = 12f
        xAxis.textColor = ContextCompat.getColor(context, R.color.stepsText)
        // Granularity 1 keeps labels on whole x positions, the only ones where the formatter lands
        // on a bar.
        xAxis.granularity = 1f
        xAxis.setDrawAxisLine(false)
        xAxis.valueFormatter = DayAxisFormatter(this)
    }

    fun updateValues(newValues: List<Float>, goalSteps: Float?) {
        // Avoid rebuilding when the values don't change
        if (values == newValues && drawnWith == listOf(goalSteps, _offset, minValueDisplay)) return
        values = newValues
        drawnWith = listOf(goalSteps, _offset, minValueDisplay)

        // Bar entries, shifted right by the offset
        val entries = newValues.mapIndexed { i, v ->
            BarEntry(_offset.toFloat() + i, v)
        }

        // Empty bars filling the offset
        val beforeList = List(_offset) { BarEntry(it.toFloat(), 0f) }
        val allEntries = entries + beforeList

        // Update or create new dataset
        val set = data?.getDataSetByLabel("values", false) as? BarDataSet
        // A reused set keeps the colour it was created with. barColor is read only when a new set
        // is built.
        val dataset = set?.also {
            it.values = allEntries
        } ?: BarDataSet(allEntries, "values").apply {
            setDrawValues(false)
            color = barColor
        }

        val barData = BarData(dataset)
        barData.isHighlightEnabled = false
        setData(barData)

        // Target limit line
        goalSteps?.let { goal ->
            // Replace existing limit lines
            axisLeft.removeAllLimitLines()
            // This runs only for a non-null goal, so a null goal leaves any earlier line in place.
            axisLeft.addLimitLine(
                LimitLine(goal).apply {
                    lineWidth = 1f
                    enableDashedLine(6f, 6f, 0f)
                    labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                    lineColor = limitColor
                }
            )
        }

        minValueDisplay?.let { min ->
            setVisibleYRangeMinimum(min.toFloat(), YAxis.AxisDependency.LEFT)
        }

        // One X label per bar
        xAxis.setLabelCount(_offset + 7)

        // X animates in 0 ms and Y over 1000 ms, so the bars grow upward over one second without
        // sliding in.
        animateXY(0, 1000)
        invalidate()
    }
}
