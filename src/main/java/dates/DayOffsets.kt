package dates

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/** The start of the day dayOffset days from today, in the device's zone. */
fun zonedDateTimeForDayOffset(dayOffset: Int): ZonedDateTime =
    LocalDate.now().plusDays(dayOffset.toLong()).atStartOfDay(ZoneId.systemDefault())
