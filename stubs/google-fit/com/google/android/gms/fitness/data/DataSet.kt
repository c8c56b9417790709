// Part of the Google Fit stand-in (see Fitness.kt).
package com.google.android.gms.fitness.data

class DataSet internal constructor(val dataType: DataType, val dataPoints: List<DataPoint>) {
    class Builder internal constructor(private val dataType: DataType) {
        private val points = mutableListOf<DataPoint>()
        fun add(dataPoint: DataPoint) = apply { points += dataPoint }
        fun build() = DataSet(dataType, points.toList())
    }

    companion object {
        /**
         * Google Fit's builder takes a data source instead.
         */
        @JvmStatic
        fun builder(dataType: DataType) = Builder(dataType)
    }
}
