package tracking

/** Where screens send their analytics events. */
interface EventChannel {
    fun send(event: TrackingEvent)
}
