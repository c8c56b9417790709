package tracking.manager

import tracking.EventChannel
import tracking.Tracker
import tracking.TrackingEvent

/** Sends every event to each of the app's trackers. */
class TrackerManager(@JvmField val trackers: List<Tracker>) : EventChannel {
    override fun send(event: TrackingEvent) = trackers.forEach { it.track(event) }
}
