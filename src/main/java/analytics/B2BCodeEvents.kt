package analytics

import app.suite.ui.Origin
import tracking.TrackingEvent

/** The company-code sheet was shown, opened from origin. */
class ShowSendCodeScreen(origin: Origin) : TrackingEvent("b2b_send_code_screen", mapOf("origin" to origin.name))

/** A complete (five-character) company code was typed. */
object CodeComplete : TrackingEvent("b2b_code_complete")
