// Part of the MPAndroidChart stand-in (see charts/LineChart.kt).
package com.github.mikephil.charting.data

/**
 * Bar colour defaults to black here, not MPAndroidChart's light blue.
 */
class BarEntry(x: Float, y: Float) : Entry(x, y)

class BarDataSet(var values: List<BarEntry>, val label: String) {
    var color = android.graphics.Color.BLACK
    var isDrawValuesEnabled = true
        private set

    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
}

class BarData(vararg dataSets: BarDataSet) {
    val dataSets: MutableList<BarDataSet> = dataSets.toMutableList()
    var isHighlightEnabled = true

    fun getDataSetByLabel(label: String, ignoreCase: Boolean): BarDataSet? =
        dataSets.firstOrNull { it.label.equals(label, ignoreCase) }
}
