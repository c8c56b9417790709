package tracking

/** One analytics destination. */
interface Tracker {
    fun start()
    fun track(event: TrackingEvent)
}
