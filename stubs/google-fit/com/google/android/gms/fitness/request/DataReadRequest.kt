// Part of the Google Fit stand-in (see Fitness.kt).
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

/** An aggregated read of one data type, in buckets of a fixed duration. */
class DataReadRequest private constructor(
    val dataType: DataType,
    val startMillis: Long,
    val endMillis: Long,
    val bucketMillis: Long,
) {
    class Builder {
        private var dataType: DataType? = null
        private var start = 0L
        private var end = 0L
        private var bucket = 0L

        /**
         * A later call replaces the type; Google Fit's builder adds each aggregated type to the
         * request.
         */
        fun aggregate(dataType: DataType) = apply { this.dataType = dataType }

        fun bucketByTime(duration: Int, unit: TimeUnit) = apply { bucket = unit.toMillis(duration.toLong()) }

        fun setTimeRange(startTime: Long, endTime: Long, unit: TimeUnit) = apply {
            start = unit.toMillis(startTime)
            end = unit.toMillis(endTime)
        }

        fun build(): DataReadRequest {
            check(start > 0) { "Invalid start time: $start" }
            check(end > start) { "Invalid end time: $end" }
            check(bucket > 0) { "Must specify a valid bucketing strategy" }
            return DataReadRequest(checkNotNull(dataType) { "Must add at least one data source" }, start, end, bucket)
        }
    }
}
