// MPAndroidChart stand-in (MPAndroidChart is only on JitPack, which is not served here): the chart
// members the app calls, drawing each data set as a plain line, filled below when asked.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.github.mikephil.charting.data.LineData

open class LineChart(context: Context, attrs: AttributeSet?, defStyle: Int) : Chart(context, attrs, defStyle) {
    var isAutoScaleMinMaxEnabled = false
    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Draws only lines and fills over the whole view: no axes, labels, point circles or offsets,
     * which MPAndroidChart adds by default.
     */
    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets.orEmpty().filter { it.values.isNotEmpty() }
        val points = sets.flatMap { it.values }
        if (points.isEmpty()) return
        val minX = points.minOf { it.x }
        val spanX = (points.maxOf { it.x } - minX).takeIf { it > 0f } ?: 1f
        // An axis minimum set on the axes is ignored here; MPAndroidChart honours it.
        val minY = if (isAutoScaleMinMaxEnabled) points.minOf { it.y } else minOf(0f, points.minOf { it.y })
        val spanY = (points.maxOf { it.y } - minY).takeIf { it > 0f } ?: 1f
        for (set in sets) {
            val line = Path()
            set.values.forEachIndexed { index, entry ->
                val x = (entry.x - minX) / spanX * width
                val y = height - (entry.y - minY) / spanY * height
                if (index == 0) line.moveTo(x, y) else line.lineTo(x, y)
            }
            if (set.isDrawFilledEnabled) {
                val fill = Path(line).apply {
                    lineTo((set.values.last().x - minX) / spanX * width, height.toFloat())
                    lineTo((set.values.first().x - minX) / spanX * width, height.toFloat())
                    close()
                }
                canvas.save()
                canvas.clipPath(fill)
                set.fillDrawable?.apply { setBounds(0, 0, width, height) }?.draw(canvas)
                canvas.restore()
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = set.lineWidth
            paint.color = set.colors.firstOrNull() ?: android.graphics.Color.BLACK
            canvas.drawPath(line, paint)
        }
    }
}
