// Part of the MPAndroidChart stand-in (see charts/LineChart.kt).
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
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
    var axisMinimum = 0f
    var valueFormatter: ValueFormatter? = null

    /** Keeps the count within the axis' label bounds. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count.coerceIn(axisMinLabels, axisMaxLabels)
        isForceLabelsEnabled = force
    }

    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()
