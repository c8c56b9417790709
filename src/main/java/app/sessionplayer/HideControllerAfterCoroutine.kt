/*
 * Waits the given seconds, then hides the controller; cancelling the coroutine during the wait
 * skips the hide.
 */
package app.sessionplayer

import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlinx.coroutines.delay

suspend fun SessionPlayerViewModel.hideControllerAfter(time: Int) = delay(time * 1000L).run {
    updateUiState(HideControllerReducer)
}
