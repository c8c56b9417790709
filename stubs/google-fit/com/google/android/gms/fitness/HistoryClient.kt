// Part of the Google Fit stand-in (see Fitness.kt).
package com.google.android.gms.fitness

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

class HistoryClient internal constructor() {
    private val points = mutableListOf<DataPoint>()

    fun insertData(dataSet: DataSet): Task<Void> {
        synchronized(points) { points += dataSet.dataPoints }
        return Tasks.forResult(null)
    }

    /** Sums the recorded steps of each bucket of the request's time range; the last may be shorter. */
    fun readData(request: DataReadRequest): Task<DataReadResponse> {
        val recorded = synchronized(points) { points.toList() }
        val buckets = (request.startMillis until request.endMillis step request.bucketMillis).map { start ->
            val end = minOf(start + request.bucketMillis, request.endMillis)
            val steps = recorded.filter { it.getStartTime(TimeUnit.MILLISECONDS) in start until end }
                .sumOf { it.getValue(Field.FIELD_STEPS).asInt() }
            // The bucket's set carries the requested type, where Google Fit's aggregate read
            // answers with the aggregate step type.
            Bucket(listOf(DataSet(request.dataType, listOf(DataPoint(start, end, steps)))))
        }
        return Tasks.forResult(DataReadResponse(buckets))
    }
}
