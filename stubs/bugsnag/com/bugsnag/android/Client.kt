// Part of the Bugsnag stand-in (see Bugsnag.kt).
package com.bugsnag.android

import android.content.Context
import android.util.Log
import java.io.File
import org.json.JSONObject

class Client(context: Context, val configuration: Configuration) {
    val logger: Logger = object : Logger {
        override fun warn(message: String) {
            Log.w("Bugsnag", message)
        }
    }
    private val reports = File(context.cacheDir, "bugsnag-errors").apply { mkdirs() }

    init {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            record(error, unhandled = true)
            previous?.uncaughtException(thread, error)
        }
    }

    fun notify(error: Throwable) = record(error, unhandled = false)

    private fun record(error: Throwable, unhandled: Boolean) {
        val report = JSONObject()
            .put("apiKey", configuration.apiKey)
            .put("errorClass", error.javaClass.name)
            .put("message", error.message)
            .put("unhandled", unhandled)
            .put("stacktrace", error.stackTraceToString())
        // Each report holds only these five fields, without the device, app and breadcrumb data of
        // Bugsnag's own payloads.
        File(reports, "${System.currentTimeMillis()}-${System.nanoTime()}.json").writeText(report.toString())
    }
}

interface Logger {
    fun warn(message: String)
}
