/*
 * Sets seekingToMarker, moves forward by passing 30 to seekBy, then sends a SeekToAction for the
 * marker that findMarkerPosition finds from the updated positionInSession.
 */
package app.sessionplayer

import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

class SeekForwardAction(private val model: SessionPlayerViewModel) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        model.seekingToMarker = true
        model.seekBy(30)
        model.sendUiEffect(SessionPlayerAction.SeekToAction(model.findMarkerPosition(model.positionInSession)))
    }
}
