package app.steps.goals

import cj.i_2
import java.text.DecimalFormat
import z6.d_2

class StepsAxisFormatter : d_2() {
    val decimalFormat = DecimalFormat(("###"))
    override fun a(value: Float): String {
        // Divides by 6 before formatting; the "###" pattern prints no fraction digits, then ":00"
        // is appended.
        return decimalFormat.format(i_2.z(value / 6f)) + ":00"
    }
}
