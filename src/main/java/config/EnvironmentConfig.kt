package config

/** The build's environment: staging servers and keys, and debug logging; off in this build. */
class EnvironmentConfig(val staging: Boolean = false, val debug: Boolean = false)
