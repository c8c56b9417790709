package app.experiment

/**
 * Logger abstraction.
 */
interface Logger {
    /** Developer debug messages. */
    fun debug(msg: String)

    /** Developer warning messages. */
    fun warn(msg: String)
}
