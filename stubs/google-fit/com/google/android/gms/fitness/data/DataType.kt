// Part of the Google Fit stand-in (see Fitness.kt).
package com.google.android.gms.fitness.data

/**
 * Carries no field list, unlike Google Fit's DataType, whose getFields() lists steps for this
 * type.
 */
class DataType private constructor(val name: String, val readScope: String, val writeScope: String) {
    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType(
            "com.google.step_count.delta",
            "https://www.googleapis.com/auth/fitness.activity.read",
            "https://www.googleapis.com/auth/fitness.activity.write",
        )
    }
}
