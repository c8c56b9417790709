package app.sessionplayer

import androidx.compose.runtime.DisposableEffectResult
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel

class SessionDisposableHandle(
    private val controller: x7.o_2,
    private val viewModel: SessionPlayerViewModel,
    private val observer: i9.j_2
) : DisposableEffectResult {
    /**
     * Undoes DisposableEffectBlock: the view model is removed first, and the observer only when
     * observerEnabled is true.
     */
    override fun dispose() {
        controller.E(viewModel)
        if (viewModel.playerConfig.observerEnabled) {
            controller.o(observer)
        }
        // a() runs last, after the view model and observer have been removed.
        controller.a()
    }
}
