package logging

/** Reports errors that are handled without failing the caller (mapping, query and provider errors). */
class ExceptionLogger {
    fun log(error: Throwable) = Logger.e(error)
}
