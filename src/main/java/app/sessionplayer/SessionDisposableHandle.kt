/*
 * Dispose half of the effect that DisposableEffectBlock sets up: it removes the view model
 * listener and the observer, then releases the player.
 */
package app.sessionplayer

import androidx.compose.runtime.DisposableEffectResult
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel

class SessionDisposableHandle(
    private val controller: com.google.android.exoplayer2.ExoPlayer,
    private val viewModel: SessionPlayerViewModel,
    private val observer: com.google.android.exoplayer2.analytics.AnalyticsListener
) : DisposableEffectResult {
    override fun dispose() {
        controller.removeListener(viewModel)
        // The flag is read again here rather than captured, so this check matches the one made at
        // setup only if observerEnabled has not changed since.
        if (viewModel.playerConfig.observerEnabled) {
            controller.removeAnalyticsListener(observer)
        }
        // release() runs last, after the view model and observer have been removed.
        controller.release()
    }
}
