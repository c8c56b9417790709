// Part of the MPAndroidChart stand-in (see charts/LineChart.kt).
package com.github.mikephil.charting.data

import android.graphics.drawable.Drawable
import com.github.mikephil.charting.formatter.IFillFormatter

/**
 * Unlike MPAndroidChart, y bounds are computed only by calcMinMax or notifyDataSetChanged, not on
 * construction or when values change.
 */
open class Entry(val x: Float, val y: Float)

class LineDataSet(values: List<Entry>, val label: String) {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    var values: List<Entry> = values
    var mode = Mode.LINEAR
    var cubicIntensity = 0.2f
    var lineWidth = 1f
    var colors: MutableList<Int> = mutableListOf()
    var fillDrawable: Drawable? = null
    var fillFormatter: IFillFormatter? = null
    var isHighlightEnabled = true
    var isDrawFilledEnabled = false
        private set
    var isDrawCirclesEnabled = true
        private set
    var isDrawValuesEnabled = true
        private set
    var yMin = 0f
        private set
    var yMax = 0f
        private set

    fun setDrawFilled(enabled: Boolean) { isDrawFilledEnabled = enabled }
    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }

    fun calcMinMax() {
        // Empty values give 0f bounds, not the library's extreme sentinels.
        yMin = values.minOfOrNull { it.y } ?: 0f
        yMax = values.maxOfOrNull { it.y } ?: 0f
    }

    fun notifyDataSetChanged() = calcMinMax()
}

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: MutableList<LineDataSet> = dataSets.toMutableList()

    fun getDataSetByLabel(label: String, ignoreCase: Boolean): LineDataSet? =
        dataSets.firstOrNull { it.label.equals(label, ignoreCase) }
}
