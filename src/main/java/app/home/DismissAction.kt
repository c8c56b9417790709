/*
 * A no-argument callback that calls dismiss on the shared scope's dispatcher.
 */
package app.home

import app.scope.SharedScope

class DismissAction(private val scope: SharedScope<Unit>) : () -> Unit {
    override fun invoke() {
        scope.dispatcher().dismiss()
    }
}
