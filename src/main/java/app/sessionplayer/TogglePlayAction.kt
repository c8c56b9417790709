package app.sessionplayer

import androidx.lifecycle.viewModelScope
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class TogglePlayAction(private val model: SessionPlayerViewModel) : Lambda<Unit>(0), () -> Unit {
    /**
     * The current visibility flag is passed to the reducer as read before the update.
     */
    override operator fun invoke() {
        model.hideControllerJob?.cancel(null)
        val controlsVisible = model.uiState.value.showController
        model.updateUiState(SetControllerVisibilityReducer(controlsVisible))
        if (!controlsVisible) {
            // The hide timer is started only when the controls were not visible; 4 is passed to
            // hideControllerAfter.
            model.hideControllerJob = model.viewModelScope.launch { model.hideControllerAfter(4) }
        }
    }
}
