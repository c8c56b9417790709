/*
 * If the view model has a session, launches completeSession for it in viewModelScope and returns
 * at once. With a null session, nothing is launched.
 */
package app.sessionplayer

import androidx.lifecycle.viewModelScope
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class StartSyncAction(private val model: SessionPlayerViewModel) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        model.session?.let { session ->
            model.viewModelScope.launch { model.completeSession(session) }
        }
    }
}
