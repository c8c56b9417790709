// Part of the MPAndroidChart stand-in (see charts/LineChart.kt).
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}

/** Where a filled line's area ends below it. */
fun interface IFillFormatter {
    fun getFillLinePosition(dataSet: LineDataSet, chart: LineChart): Float
}
