package app.sessionplayer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

class DisposableEffectBlock(
    private val controller: x7.o_2,
    private val viewModel: SessionPlayerViewModel,
    private val observer: i9.j_2
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The observer is added only when observerEnabled is true; SessionDisposableHandle reads the
     * same flag to decide removal.
     */
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The controller receives the view model before the observer is attached.
        controller.q(viewModel)
        if (viewModel.playerConfig.observerEnabled) {
            controller.C(observer)
        }
        return SessionDisposableHandle(controller, viewModel, observer)
    }
}
