/*
 * Wraps a slug string in a SessionPlayerRoute and sends it through EventDispatcher via the details
 * scope's dispatcher.
 */
package app.home

import app.scope.SharedScope
import sessiondetails.SessionDetailsNavArgs

class SessionDetailsStringEventHandler(private val scope: SharedScope<SessionDetailsNavArgs>) :
    (String) -> Unit {
    override fun invoke(slug: String) {
        app.events.EventDispatcher.send(
            scope.dispatcher(),
            app.navigation2.SessionPlayerRoute(slug)
        )
    }
}
