/*
 * Coroutine block that loads the current sources into the player, prepares it, then calls the view
 * model's togglePlayback.
 */
package app.sessionplayer

import androidx.compose.runtime.State
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import kotlinx.coroutines.CoroutineScope

class PlayerLaunchedEffect(
    private val controller: com.google.android.exoplayer2.ExoPlayer,
    private val uiState: State<SessionPlayerUiState>,
    private val viewModel: SessionPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // uiState.value is read when the block runs, so it sees the latest state. With an empty
        // source list, nothing is set, prepared or toggled.
        if (uiState.value.sources.isNotEmpty()) {
            controller.setMediaSources(uiState.value.sources)
            // Sources are handed over before prepare() and before togglePlayback runs.
            controller.prepare()
            viewModel.togglePlayback()
        }
    }
}
