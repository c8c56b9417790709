/*
 * A no-argument callback that calls dismiss on the dispatcher of a session details scope.
 */
package app.home

import app.scope.SharedScope
import sessiondetails.SessionDetailsNavArgs

class SessionDetailsDismissAction(private val scope: SharedScope<SessionDetailsNavArgs>) : () -> Unit {
    override fun invoke() {
        scope.dispatcher().dismiss()
    }
}
