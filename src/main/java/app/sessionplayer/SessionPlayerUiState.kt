/*
 * Immutable snapshot of the player screen that reducers update by returning copies; defaults give
 * an idle player with no sources, no marker, zero progress and a timer showing zero seconds.
 */
package app.sessionplayer

import android.text.format.DateUtils
import com.google.android.exoplayer2.source.MediaSource

data class SessionPlayerUiState(
    val sources: List<MediaSource> = emptyList(),
    val progress: Float = 0f,
    val marker: String? = null,
    val markerLength: Int? = null,
    val timer: String = DateUtils.formatElapsedTime(0L),
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val hasInfo: Boolean = false,
    val canCast: Boolean = false,
    val showController: Boolean = false,
    val showQuit: Boolean = false,
    val showError: Boolean = false
)
