// Part of the MPAndroidChart stand-in (see charts/LineChart.kt).
package com.github.mikephil.charting.components

import android.graphics.DashPathEffect
import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    /**
     * Used as set here; MPAndroidChart clamps a set size to 6–24 and converts dp to pixels.
     */
    var textSize = 10f
    var textColor = android.graphics.Color.BLACK
}

class Description : ComponentBase()

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    var labelCount = 6
        private set
    var isForceLabelsEnabled = false
        private set
    var axisMinLabels = 2
    var axisMaxLabels = 25
    var isGranularityEnabled = false
    var isDrawGridLinesEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    /**
     * BarChart reads this even unset; MPAndroidChart computes the minimum from the data until one
     * is set.
     */
    var axisMinimum = 0f
    var granularity = 1f
    var valueFormatter: ValueFormatter? = null

    /** Keeps the count within the axis' label bounds. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count.coerceIn(axisMinLabels, axisMaxLabels)
        isForceLabelsEnabled = force
    }

    fun setLabelCount(count: Int) = setLabelCount(count, false)

    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }

    var isInverted = false
    var isDrawLabelsEnabled = true
        private set
    val limitLines: MutableList<LimitLine> = mutableListOf()

    fun setDrawLabels(enabled: Boolean) { isDrawLabelsEnabled = enabled }
    fun addLimitLine(line: LimitLine) { limitLines += line }
    fun removeAllLimitLines() = limitLines.clear()
}

/** A line across the chart at the value [limit]. */
class LimitLine(val limit: Float) {
    enum class LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    var lineWidth = 2f
    var lineColor = android.graphics.Color.RED
    var labelPosition = LimitLabelPosition.RIGHT_TOP
    var dashPathEffect: DashPathEffect? = null
        private set

    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
}
