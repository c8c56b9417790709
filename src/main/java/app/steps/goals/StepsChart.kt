package app.steps.goals

import android.content.Context
import android.graphics.Color
import app.steps.StepsEntry
import com.github.mikephil.charting.charts.LineChart
import com.evrobex.android.yogacoach.R
import f7.f_2
import kotlin.math.min
import x7.u_2
import y6.j_2
import y6.k_2
import y6.l_2

internal class StepsChart(context: Context) : LineChart(context, null,0) {
    var shownSteps: List<StepsEntry> = emptyList()

    init {
        w0 = true
        post(w6.b_2(this))
        setBackgroundColor(Color.TRANSPARENT)
        description.a = false
        setPinchZoom(false)
        setTouchEnabled(false)
        setDrawGridBackground(false)
        axisLeft.a = false
        axisRight.a = false
        legend.a = false
        xAxis.apply {
            o = 5
            r = true
            v = true
            F = 2
            s = false
            d = f_2.c(12f)
            e = x2.a_2.c_2.a(context, R.color.stepsText)
            t = false
            f = StepsAxisFormatter()
        }
    }

    fun setSteps(_steps : List<StepsEntry>) {
        // An equal list returns early, so calls with unchanged data leave the chart as it is.
        if (shownSteps == _steps)
           return
        shownSteps = _steps
        val entries = _steps.map { j_2((it.index), (it.value)) }
        // The existing "Steps" set is reused and refilled if present; otherwise a new one is
        // configured.
        val lineSet = (data?.c("Steps") as? l_2)
            ?.apply { o = entries; n0() }
            ?: l_2(entries).apply {
                C = 3
                H = 0.1f
                B = true
                J = false
                A = f_2.c(3f)
                e = false
                val stepsColor = x2.a_2.c_2.a(context, R.color.stepsColor)
                // The color list is created if missing and cleared, so stepsColor is its only
                // entry.
                if (a == null) {
                    a = ArrayList()
                }
                a.clear()
                a.add(stepsColor)
                y = x2.a_2.b_2.b(context, R.drawable.fade_steps_cart)
                v = false
                I = u_2(2, this@StepsChart)
            }
        val labelsSize = _steps.size / 6

        xAxis.apply {
            // The result stays in 2..5: 24 entries give 4, 6 entries give 1, raised to 2, and 60
            // give 5.
            o = min(5, labelsSize).coerceAtMost(25).coerceAtLeast(2)
            r = true
        }

        val lineData : k_2
                = k_2(lineSet)
        lineData.i.onEach { it.I() }

        this.data = lineData
        e(1000, 0)

        invalidate()
    }
}
