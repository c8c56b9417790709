/*
 * Replaces the chart's bar drawing with a rounded-rectangle draw, using one corner radius held in
 * the view.
 */
package app.profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/** A bar chart whose bars have rounded corners of [setRadius] pixels. */
open class RoundedBarChart(context: Context, attrs: AttributeSet?, defStyle: Int) : BarChart(context, attrs, defStyle) {
    /**
     * Zero until setRadius is called, which gives square corners.
     */
    private var radius = 0f

    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
    }

    /**
     * The same radius is used on x and y, so each corner is a circular arc.
     */
    override fun drawBar(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
}
