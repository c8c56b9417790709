// Part of the Google Fit stand-in (see Fitness.kt).
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

/** A step count over an interval (epoch millis). */
class DataPoint internal constructor(private val startMillis: Long, private val endMillis: Long, private val steps: Int) {
    fun getStartTime(unit: TimeUnit) = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit) = unit.convert(endMillis, TimeUnit.MILLISECONDS)
    fun getValue(field: Field) = Value(steps)

    class Value internal constructor(private val value: Int) {
        fun asInt() = value
    }

    class Builder internal constructor() {
        private var start = 0L
        private var end = 0L
        private var steps = 0

        fun setTimeInterval(startTime: Long, endTime: Long, unit: TimeUnit) = apply {
            start = unit.toMillis(startTime)
            end = unit.toMillis(endTime)
        }

        /**
         * Any field sets the step count here; Google Fit's builder keeps each value under its own
         * field.
         */
        fun setField(field: Field, value: Int) = apply { steps = value }

        fun build() = DataPoint(start, end, steps)
    }

    companion object {
        @JvmStatic
        fun builder(dataType: DataType) = Builder()
    }
}
