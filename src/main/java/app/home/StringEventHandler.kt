/*
 * Wraps the query string in a SessionDetailsRoute and sends it through EventDispatcher with the
 * shared scope's dispatcher.
 */
package app.home

import app.scope.SharedScope

class StringEventHandler(private val scope: SharedScope<Unit>) : (String) -> Unit {
    override fun invoke(queryString: String) {
        app.events.EventDispatcher.send(
            scope.dispatcher(),
            app.navigation2.SessionDetailsRoute(queryString)
        )
    }
}
