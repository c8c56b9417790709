/*
 * Callback that only forwards to togglePlayback, the same call PlayerLaunchedEffect makes after
 * prepare().
 */
package app.sessionplayer

import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

class ResetProgressAction(private val model: SessionPlayerViewModel) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        model.togglePlayback()
    }
}
