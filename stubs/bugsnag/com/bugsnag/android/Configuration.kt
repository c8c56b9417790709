// Part of the Bugsnag stand-in (see Bugsnag.kt).
package com.bugsnag.android

import android.os.Bundle

class Configuration(val apiKey: String) {
    var notifyEndpoint = "https://notify.bugsnag.com"
    var sessionsEndpoint = "https://sessions.bugsnag.com"
}

/** Reads the configuration from the application's manifest meta-data. */
object ManifestConfigLoader {
    @JvmStatic
    fun load(metaData: Bundle?): Configuration {
        val apiKey = metaData?.getString("com.bugsnag.android.API_KEY")
        require(!apiKey.isNullOrBlank()) { "No Bugsnag API key set in the manifest" }
        // Reads only these keys; Bugsnag's loader also reads others, like release stage.
        return Configuration(apiKey).apply {
            metaData.getString("com.bugsnag.android.ENDPOINT_NOTIFY")?.let { notifyEndpoint = it }
            metaData.getString("com.bugsnag.android.ENDPOINT_SESSIONS")?.let { sessionsEndpoint = it }
        }
    }
}
