package logging

import timber.log.Timber

/** The app's one log: debug lines and reported errors, through Timber. */
object Logger {
    fun d(message: String) = Timber.d(message)
    fun log(message: String) = Timber.d(message)
    fun debug(message: String) = Timber.d(message)
    fun i(message: String) = Timber.i(message)
    fun e(error: Throwable) = Timber.e(error)
    fun error(error: Throwable) = Timber.e(error)
}

fun debugLog(message: String) = Logger.d(message)
