/*
 * Wrapper that calls SessionPlayerScreen again with the captured view model and quit callback.
 */
package app.sessionplayer

import androidx.compose.runtime.Composer
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda

class PlayerScreenContent(
    private val model: SessionPlayerViewModel,
    private val onQuit: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // changedFlags gets its lowest bit set by the OR with 1; the incoming changed value is
        // ignored.
        GenerateSessionLambda.SessionPlayerScreen(model, onQuit, composer, changedFlags or 1, defaultFlags)
    }
}
