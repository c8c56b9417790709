/*
 * Wraps the query string unchanged in a SessionDetailsRoute and sends it through EventDispatcher
 * with the session list scope's dispatcher.
 */
package app.home

import app.filter.ui.SessionListNavArgs
import app.scope.SharedScope

class SessionListStringEventHandler(private val scope: SharedScope<SessionListNavArgs>) : (String) -> Unit {
    override fun invoke(queryString: String) {
        app.events.EventDispatcher.send(
            scope.dispatcher(),
            app.navigation2.SessionDetailsRoute(queryString)
        )
    }
}
