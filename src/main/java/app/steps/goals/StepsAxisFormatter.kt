/*
 * Turns an x value into an "H:00" label by flooring value / 6; for example, 45f gives floor(7.5) =
 * 7, shown as "7:00".
 */
package app.steps.goals

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import kotlin.math.floor

class StepsAxisFormatter : ValueFormatter() {
    val decimalFormat = DecimalFormat(("###"))
    override fun getFormattedValue(value: Float): String {
        return decimalFormat.format(floor(value / 6f)) + ":00"
    }
}
