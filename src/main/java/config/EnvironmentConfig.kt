package config

/** The build's environment: staging servers and keys, and debug logging; off in this build. */
class EnvironmentConfig(val staging: Boolean = false, val debug: Boolean = false) {
    /** The session player logs its playback events (an EventLogger) in debug builds only. */
    val observerEnabled: Boolean get() = debug
}
