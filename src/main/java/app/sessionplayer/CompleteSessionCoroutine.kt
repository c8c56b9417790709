/*
 * Finishes a session by saving progress, logging a yoga workout dated now with the elapsed count,
 * then sending the finished effect.
 */
package app.sessionplayer

import agenda2.UpdateProgressCoroutine
import app.health.ActivityType
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import java.util.Date
import yoga.domain.Session

suspend fun SessionPlayerViewModel.completeSession(session: Session) {
    // The elapsed count over total duration: 300 against a total of 600 gives 0.5.
    val progress = sessionStartTime.toDouble() / session.getTotalDuration()
    UpdateProgressCoroutine(sessionRepository, session.id, progress)()
    workoutManager.addWorkout(Date(), sessionStartTime.toDouble(), ActivityType.Yoga,session.id, session.name)
    sendUiEffect(SessionPlayerAction.FinishedAction)
}
