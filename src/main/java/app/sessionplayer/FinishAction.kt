/*
 * Sends ResumeAction, which ActionDispatcher maps to prepare() then pause(), and then clears the
 * error state with HideErrorReducer.
 */
package app.sessionplayer

import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

class FinishAction(private val model: SessionPlayerViewModel) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        model.sendUiEffect(SessionPlayerAction.ResumeAction)
        model.updateUiState(HideErrorReducer)
    }
}
