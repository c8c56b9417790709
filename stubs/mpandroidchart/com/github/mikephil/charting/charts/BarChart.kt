// Part of the MPAndroidChart stand-in (see charts/LineChart.kt): the bar chart members the app
// calls, drawing one bar per entry from 0 up to its value, and the left axis' limit lines.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

open class BarChart(context: Context, attrs: AttributeSet?, defStyle: Int) : Chart(context, attrs, defStyle) {
    var data: BarData? = null
        private set
    private var offsets = floatArrayOf(0f, 0f, 0f, 0f)
    private var minimumRangeLeft = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setData(data: BarData) {
        this.data = data
        invalidate()
    }

    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        offsets = floatArrayOf(left, top, right, bottom)
    }

    /** The visible value range of the axis' side is at least [minimum]. */
    fun setVisibleYRangeMinimum(minimum: Float, axis: YAxis.AxisDependency) {
        if (axis == YAxis.AxisDependency.LEFT) minimumRangeLeft = minimum
    }

    /** Draws one bar; a subclass may shape it. */
    protected open fun drawBar(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        canvas.drawRect(left, top, right, bottom, paint)

    /**
     * Draws only bars and the left axis' limit lines: no labels, grid, legend or description, all
     * of which MPAndroidChart draws when enabled.
     */
    override fun onDraw(canvas: Canvas) {
        val entries = data?.dataSets.orEmpty().flatMap { set -> set.values.map { set to it } }
        if (entries.isEmpty()) return
        val left = offsets[0]
        val top = offsets[1]
        val plotWidth = width - offsets[0] - offsets[2]
        val plotHeight = height - offsets[1] - offsets[3]
        val minX = entries.minOf { it.second.x }
        val slots = entries.maxOf { it.second.x } - minX + 1f
        val maxY = maxOf(entries.maxOf { it.second.y }, axisLeft.limitLines.maxOfOrNull { it.limit } ?: 0f, minimumRangeLeft + axisLeft.axisMinimum)
        val spanY = (maxY - axisLeft.axisMinimum).takeIf { it > 0f } ?: 1f
        fun yOf(value: Float) = top + plotHeight - (value - axisLeft.axisMinimum) / spanY * plotHeight
        val slot = plotWidth / slots
        paint.style = Paint.Style.FILL
        for ((set, entry) in entries) {
            paint.color = set.color
            val x = left + (entry.x - minX) * slot
            // Each bar fills the middle 70% of its x slot, whatever bar width the data sets;
            // MPAndroidChart centres a bar on its x.
            drawBar(canvas, x + slot * 0.15f, yOf(entry.y), x + slot * 0.85f, yOf(axisLeft.axisMinimum), paint)
        }
        paint.style = Paint.Style.STROKE
        for (line in axisLeft.limitLines) {
            paint.color = line.lineColor
            paint.strokeWidth = line.lineWidth
            paint.pathEffect = line.dashPathEffect
            canvas.drawLine(left, yOf(line.limit), left + plotWidth, yOf(line.limit), paint)
        }
        paint.pathEffect = null
    }
}
