// Stand-in for the Amplitude analytics SDK, which no registry here serves: the members the app
// calls. Events are kept in this process with the user they were tracked for; nothing is sent.
package com.amplitude.android

import android.content.Context

class Configuration(val apiKey: String, val context: Context)

class Amplitude(val configuration: Configuration) {
    var userId: String? = null
        private set
    val trackedEvents = mutableListOf<Triple<String, Map<String, Any?>, String?>>()

    fun setUserId(userId: String?) = apply { this.userId = userId }

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null) = apply {
        synchronized(trackedEvents) { trackedEvents += Triple(eventType, eventProperties ?: emptyMap(), userId) }
    }
}
