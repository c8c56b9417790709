package analytics

import tracking.TrackingEvent

/** Water added (or removed, when negative) from a screen of the app. */
class AddWaterIntakeEvent(amount: Double, origin: String) :
    TrackingEvent("add_water_intake", mapOf("amount" to amount, "origin" to origin))
