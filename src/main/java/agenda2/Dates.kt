package agenda2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/** Epoch millis of a time of day, dayOffset days from today in the device's zone. */
fun dayToMillis(dayOffset: Int, time: LocalTime): Long =
    LocalDate.now().plusDays(dayOffset.toLong()).atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

fun currentTimeMillis(): Long = System.currentTimeMillis()
