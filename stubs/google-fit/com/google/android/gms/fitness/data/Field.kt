// Part of the Google Fit stand-in (see Fitness.kt).
package com.google.android.gms.fitness.data

class Field private constructor(val name: String) {
    companion object {
        @JvmField
        val FIELD_STEPS = Field("steps")
    }
}
