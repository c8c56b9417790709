/*
 * A no-argument callback that calls dismiss on the dispatcher of a session list scope.
 */
package app.home

import app.filter.ui.SessionListNavArgs
import app.scope.SharedScope

class SessionListDismissAction(private val scope: SharedScope<SessionListNavArgs>) : () -> Unit {
    override fun invoke() {
        scope.dispatcher().dismiss()
    }
}
