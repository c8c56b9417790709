/*
 * Setup half of a disposable effect: registers the view model as a player listener, and adds the
 * analytics observer only when playerConfig.observerEnabled is set.
 */
package app.sessionplayer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

class DisposableEffectBlock(
    private val controller: com.google.android.exoplayer2.ExoPlayer,
    private val viewModel: SessionPlayerViewModel,
    private val observer: com.google.android.exoplayer2.analytics.AnalyticsListener
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        controller.addListener(viewModel)
        if (viewModel.playerConfig.observerEnabled) {
            controller.addAnalyticsListener(observer)
        }
        // The returned handle rereads observerEnabled on dispose, so the observer is only removed
        // as it was added while that flag keeps its value.
        return SessionDisposableHandle(controller, viewModel, observer)
    }
}
