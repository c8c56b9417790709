/*
 * Turns each SessionPlayerAction into calls on the ExoPlayer, or into the onFinished callback for
 * FinishedAction; the dispatcher keeps no state beyond those two references.
 */
package app.sessionplayer

import kotlin.jvm.internal.Lambda

class ActionDispatcher(
    private val controller: com.google.android.exoplayer2.ExoPlayer,
    private val onFinished: () -> Unit
) : Lambda<Unit>(1), (SessionPlayerAction) -> Unit {
    override operator fun invoke(action: SessionPlayerAction) {
        if (action is SessionPlayerAction.SeekToAction) {
            val state = action.state
            // ExoPlayer's seekTo takes milliseconds, so mediaPosition is scaled by 1000: a state
            // with index 2 and position 90 seeks to 90000 ms in the third media item, and playback
            // is then left paused.
            controller.seekTo(state.mediaIndex, state.mediaPosition * 1000)
            controller.pause()
        } else if (action == SessionPlayerAction.StopAction) {
            controller.play()
        } else if (action == SessionPlayerAction.PauseAction) {
            controller.pause()
        } else if (action == SessionPlayerAction.ResumeAction) {
            // Resume calls prepare() before pause(), the same order as the launch effect.
            controller.prepare()
            controller.pause()
        } else if (action == SessionPlayerAction.FinishedAction) {
            onFinished()
        }
    }
}
