/*
 * Closed set of player effects handled by ActionDispatcher; only SeekToAction carries data.
 */
package app.sessionplayer

sealed interface SessionPlayerAction {
    object StopAction : SessionPlayerAction
    object FinishedAction : SessionPlayerAction
    object PauseAction : SessionPlayerAction
    object ResumeAction : SessionPlayerAction
    data class SeekToAction(val state: SeekToState) : SessionPlayerAction {
        /**
         * toString prints SeekTo instead of the class name.
         */
        override fun toString(): String = "SeekTo(state=$state)"
    }
}
