/*
 * A no-argument callback that sends SettingsDestination through EventDispatcher using the scope's
 * dispatcher.
 */
package app.home

import app.scope.SharedScope

class ResetEventAction(private val scope: SharedScope<Unit>) : () -> Unit {
    override fun invoke() {
        app.events.EventDispatcher.send(
            scope.dispatcher(),
            app.navigation2.SettingsDestination
        )
    }
}
