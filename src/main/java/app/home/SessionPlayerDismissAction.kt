/*
 * A no-argument callback that calls dismiss on the dispatcher of a session player scope.
 */
package app.home

import app.scope.SharedScope
import app.sessionplayer.SessionPlayerNavArgs

class SessionPlayerDismissAction(private val scope: SharedScope<SessionPlayerNavArgs>) : () -> Unit {
    override fun invoke() {
        scope.dispatcher().dismiss()
    }
}
