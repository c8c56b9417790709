/*
 * Wrapper that calls PlayerOverlay again with the captured uiState, six callbacks and modifier, so
 * the overlay can be redrawn from those values alone.
 */
package app.sessionplayer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class SessionPlayerControlsWrapper(
    private val uiState: SessionPlayerUiState,
    private val onPrevious: () -> Unit,
    private val onPlayPause: () -> Unit,
    private val onNext: () -> Unit,
    private val onSeekBack: () -> Unit,
    private val onSeekForward: () -> Unit,
    private val onToggleQuit: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // changedFlags is ORed with 1, setting its lowest bit; the incoming changed value is
        // ignored and defaultFlags is passed through as is.
        GenerateSessionLambda.PlayerOverlay(uiState, onPrevious, onPlayPause, onNext, onSeekBack, onSeekForward, onToggleQuit, modifier, composer, changedFlags or 1, defaultFlags)
    }
}
