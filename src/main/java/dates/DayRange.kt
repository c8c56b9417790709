package dates

/** A span of time in epoch millis, both ends included. */
data class DayRange(val start: Long, val end: Long)
