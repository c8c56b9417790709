// Part of the Google Fit stand-in (see Fitness.kt).
package com.google.android.gms.fitness.data

class Bucket internal constructor(val dataSets: List<DataSet>)
