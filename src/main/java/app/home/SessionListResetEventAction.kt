/*
 * A no-argument callback that sends SessionFilterBottomSheetDestination through EventDispatcher,
 * using the session list scope's dispatcher.
 */
package app.home

import app.filter.ui.SessionListNavArgs
import app.scope.SharedScope

class SessionListResetEventAction(private val scope: SharedScope<SessionListNavArgs>) : () -> Unit {
    override fun invoke() {
        app.events.EventDispatcher.send(
            scope.dispatcher(),
            app.navigation2.SessionFilterBottomSheetDestination
        )
    }
}
