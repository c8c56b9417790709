package app.sessionplayer

import kotlin.jvm.internal.Lambda

class ActionDispatcher(
    private val controller: x7.o_2,
    private val onFinished: () -> Unit
) : Lambda<Unit>(1), (SessionPlayerAction) -> Unit {
    /**
     * Object actions are matched by equality; each of the five variants has its own branch.
     */
    override operator fun invoke(action: SessionPlayerAction) {
        if (action is SessionPlayerAction.SeekToAction) {
            val state = action.state
            // mediaPosition is multiplied by 1000 before seeking, e.g. 12 becomes 12000.
            controller.X(state.mediaPosition * 1000, state.mediaIndex)
            controller.h()
        } else if (action == SessionPlayerAction.StopAction) {
            controller.f()
        } else if (action == SessionPlayerAction.PauseAction) {
            controller.h()
        } else if (action == SessionPlayerAction.ResumeAction) {
            // Resume calls e() before h(), the same order as the launch effect.
            controller.e()
            controller.h()
        } else if (action == SessionPlayerAction.FinishedAction) {
            onFinished()
        }
    }
}
