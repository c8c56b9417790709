/*
 * Wrapper that calls PlaybackControls again with the arguments it captured, so the controls can be
 * redrawn without the caller.
 */
package app.sessionplayer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class PlayerControls(
    private val showControls: Boolean,
    private val isFullscreen: Boolean,
    private val onPrevious: () -> Unit,
    private val onPlayPause: () -> Unit,
    private val onNext: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // The captured changedFlags is ORed with 1, so its lowest bit is always set on this call.
        // The incoming changed value is ignored, and defaultFlags passes through unchanged.
        GenerateSessionLambda.PlaybackControls(showControls, isFullscreen, onPrevious, onPlayPause, onNext, modifier, composer, changedFlags or 1, defaultFlags)
    }
}
