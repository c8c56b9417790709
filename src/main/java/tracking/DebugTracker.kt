package tracking

import config.EnvironmentConfig
import logging.Logger

/** Writes every event to the log in debug builds. */
class DebugTracker(private val environment: EnvironmentConfig) : Tracker {
    override fun start() = Unit

    override fun track(event: TrackingEvent) {
        if (environment.debug) Logger.d("[Tracker] ${event.name} ${event.properties}")
    }
}
