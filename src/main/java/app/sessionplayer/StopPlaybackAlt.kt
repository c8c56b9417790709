/*
 * Cancels any pending hide-controller job, sends StopAction, then applies StopReducer, the same
 * steps as StopPlaybackAction.
 */
package app.sessionplayer

import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

class StopPlaybackAlt(private val model: SessionPlayerViewModel) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        model.hideControllerJob?.cancel(null)
        model.sendUiEffect(SessionPlayerAction.StopAction)
        model.updateUiState(StopReducer)
    }
}
