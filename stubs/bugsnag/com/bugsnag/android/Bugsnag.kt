// Stand-in for the Bugsnag crash-reporting SDK, which no registry here serves: the members the
// app calls. A started client records every notified error and every uncaught crash as a report
// file in the app's cache (bugsnag-errors/); delivering them to the configured endpoint is not
// rebuilt.
package com.bugsnag.android

object Bugsnag {
    @JvmField
    val lock = Any()

    @JvmField
    var client: Client? = null
}
