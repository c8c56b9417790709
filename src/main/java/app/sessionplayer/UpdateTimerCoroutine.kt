/*
 * Each call adds one to sessionStartTime, the count completeSession reads, and calls seekBy with
 * 1.
 */
package app.sessionplayer

import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel

fun SessionPlayerViewModel.updateTimer() {
    sessionStartTime++
    seekBy(1)
}
