package app.sessionplayer

import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

/**
 * A null hideControllerJob means nothing is pending. Stop is emitted before the state update.
 */
class StopPlaybackAction(private val model: SessionPlayerViewModel) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        model.hideControllerJob?.cancel(null)
        model.sendUiEffect(SessionPlayerAction.StopAction)
        model.updateUiState(StopReducer)
    }
}
