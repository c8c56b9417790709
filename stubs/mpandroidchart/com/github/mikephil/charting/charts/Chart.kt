// Part of the MPAndroidChart stand-in (see LineChart.kt): what its charts share, the description,
// legend and axes, and the switches the app sets.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

abstract class Chart(context: Context, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var isPinchZoomEnabled = false
        private set
    var isTouchEnabled = true
        private set
    var isDrawGridBackgroundEnabled = false
        private set

    fun setPinchZoom(enabled: Boolean) { isPinchZoomEnabled = enabled }
    fun setTouchEnabled(enabled: Boolean) { isTouchEnabled = enabled }
    fun setDrawGridBackground(enabled: Boolean) { isDrawGridBackgroundEnabled = enabled }

    /** No animation here: the data is drawn at once. */
    fun animateXY(durationMillisX: Int, durationMillisY: Int) = invalidate()
}
