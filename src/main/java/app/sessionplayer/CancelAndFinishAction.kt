package app.sessionplayer

import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

/**
 * Pauses rather than stops, cancels any pending controller hide, then hides the quit prompt.
 */
class CancelAndFinishAction(private val model: SessionPlayerViewModel) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        model.hideControllerJob?.cancel(null)
        model.sendUiEffect(SessionPlayerAction.PauseAction)
        model.updateUiState(HideQuitReducer)
    }
}
