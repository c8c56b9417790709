/*
 * Turns a chart axis value into one uppercase letter, from the short localized name at
 * chart.dayColors[value − chart.offset], or empty when that entry is null.
 */
package app.profile

import app.util.currentLocal
import org.threeten.bp.format.TextStyle

class DayAxisFormatter(private val chart: WeeklyStepsChart) : z6.d_2() {
    override fun a(value: Float): String =
        chart.dayColors[value.toInt() - chart.offset]
            ?.getDisplayName(TextStyle.SHORT, chart.context.currentLocal)
            ?.first()
            ?.uppercase()
            .orEmpty()
}
