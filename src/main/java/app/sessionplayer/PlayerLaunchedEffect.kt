package app.sessionplayer

import androidx.compose.runtime.State
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlinx.coroutines.CoroutineScope

class PlayerLaunchedEffect(
    private val controller: x7.o_2,
    private val uiState: State<SessionPlayerUiState>,
    private val viewModel: SessionPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * With an empty source list the controller is left untouched and playback is not toggled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.value.sources.isNotEmpty()) {
            controller.w(uiState.value.sources)
            // Sources are handed over before e() and before togglePlayback runs.
            controller.e()
            viewModel.togglePlayback()
        }
    }
}
