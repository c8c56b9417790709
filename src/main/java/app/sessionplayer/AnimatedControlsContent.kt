/*
 * AnimatedVisibility content lambda that draws PlaybackControls from the captured uiState's
 * isPlaying and isLoading flags and the three callbacks; the scope and the incoming changed value
 * are not used.
 */
package app.sessionplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class AnimatedControlsContent(
    private val uiState: SessionPlayerUiState,
    private val onPrevious: () -> Unit,
    private val onPlayPause: () -> Unit,
    private val onNext: () -> Unit,
    private val changedFlags: Int
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        // changedFlags is shifted left by 3, and only the bits under 0x380, 0x1C00 and 0xE000 are
        // passed on. For example, 0x70 becomes 0x380 and is kept, while 0x8 becomes 0x40 and is
        // dropped.
        val shift = changedFlags shl 3
        GenerateSessionLambda.PlaybackControls(
            uiState.isPlaying,
            uiState.isLoading,
            onPrevious,
            onPlayPause,
            onNext,
            null,
            composer,
            (shift and 0x380) or (shift and 0x1C00) or (shift and 0xE000),
            32
        )
    }
}
