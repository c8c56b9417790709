/*
 * Wraps a selected SessionType in a SessionListRoute and sends it through EventDispatcher with the
 * scope's dispatcher.
 */
package app.home

import app.navigation2.SessionListRoute
import app.scope.SharedScope
import yoga.domain.SessionType

class ItemSelectHandler(private val scope: SharedScope<Unit>) : (SessionType) -> Unit {
    override fun invoke(sessionType: SessionType) {
        app.events.EventDispatcher.send(
            scope.dispatcher(),
            SessionListRoute(sessionType)
        )
    }
}
