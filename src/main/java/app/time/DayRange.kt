/*
 * Turns an instant into the first and last millisecond of its calendar day, in the device's
 * default time zone, returned together as a DayRange.
 */
package app.time

import dates.DayRange
import java.util.Calendar

fun dayRange(timeMillis: Long): DayRange {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeMillis
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val start = calendar.timeInMillis
    // Same calendar date as start, so end is 23:59:59.999 of that day, one millisecond before the
    // next midnight.
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    val end = calendar.timeInMillis
    return DayRange(start, end)
}
