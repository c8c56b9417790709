package logging

import com.bugsnag.android.Bugsnag
import timber.log.Timber

/** The app's one log: debug lines through Timber; errors also go to crash reporting once started. */
object Logger {
    fun d(message: String) = Timber.d(message)
    fun log(message: String) = Timber.d(message)
    fun debug(message: String) = Timber.d(message)
    fun i(message: String) = Timber.i(message)
    fun e(error: Throwable) {
        Timber.e(error)
        Bugsnag.client?.notify(error)
    }

    fun error(error: Throwable) = e(error)
}

fun debugLog(message: String) = Logger.d(message)
