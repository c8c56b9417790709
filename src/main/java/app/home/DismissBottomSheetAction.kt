/*
 * A no-argument callback that dismisses through a BottomSheetScope's dispatcher.
 */
package app.home

import app.scope.BottomSheetScope

class DismissBottomSheetAction(private val scope: BottomSheetScope<Unit>) : () -> Unit {
    override fun invoke() {
        scope.dispatcher().dismiss()
    }
}
