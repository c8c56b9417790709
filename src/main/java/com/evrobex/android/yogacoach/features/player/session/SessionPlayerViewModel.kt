/*
 * Runs the screen that plays a yoga session. It loads the session named in the navigation
 * arguments and records it as started. It builds one merged HLS source per video composition and
 * publishes the list in UI state. Player callbacks then drive it: a media item change selects the
 * current composition and restarts a once-a-second observer that shows the current pose and
 * replays loop sections through seek effects. Play and pause start and stop a once-a-second timer.
 * The timer, the observer and seekBy share the session and composition positions, which are
 * counted in seconds.
 */
package com.evrobex.android.yogacoach.features.player.session

import android.text.format.DateUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import dagger.hilt.android.lifecycle.HiltViewModel
import app.sessionplayer.completeSession
import app.sessionplayer.hideControllerAfter
import app.sessionplayer.SeekToState
import app.sessionplayer.SessionPlayerAction
import app.sessionplayer.SessionPlayerNavArgs
import app.sessionplayer.SessionPlayerUiState
import app.sessionplayer.SetMarkerReducer
import app.sessionplayer.ShowErrorReducer
import app.sessionplayer.updateTimer
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.evrobex.android.yogacoach.navArgs
import timber.log.Timber
import app.coach2.WorkoutManager
import yoga.domain.Marker
import yoga.domain.Session
import yoga.domain.VideoComposition
import app.viewmodel.ViewModelBase
import agenda2.SessionRepository
import agenda2.currentTimeMillis
import app.session2.UserSession
import flows.ticks
import kotlin.math.floor
import kotlin.time.Duration.Companion.seconds
import kotlin.math.roundToLong
import app.media.MediaCacheHolder
import config.EnvironmentConfig

/**
 * Receives player callbacks as a Player.Listener and answers the screen only through UI state
 * updates and sent UI effects.
 */
@HiltViewModel
class SessionPlayerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appConfiguration: EnvironmentConfig,
    val sessionRepository: SessionRepository,
    val workoutManager: WorkoutManager,
    private val playerCacheManager: MediaCacheHolder
) : ViewModelBase<SessionPlayerUiState, SessionPlayerAction>(SessionPlayerUiState()), Player.Listener {

    private val sessionId = savedStateHandle.navArgs<SessionPlayerNavArgs>().id

    /**
     * Stays null until the load in init finishes, so every use falls back to a default until then.
     */
    internal var session: Session? = null
    /**
     * The composition now playing, found by the media id of the current item.
     */
    private var currentMarker: VideoComposition? = null
    /**
     * How many times the current loop has already been replayed; it is reset by a media item
     * change and after a loop finishes its last repeat.
     */
    private var markerRepeatCount = 0
    /**
     * Set just before a loop seek, so that onIsPlayingChanged ignores the one not-playing report
     * the seek may cause.
     */
    internal var seekingToMarker = false

    var hideControllerJob: Job? = null
    private var timerJob: Job? = null
    private var markerObserveJob: Job? = null

    /**
     * Counted in seconds, because seekBy passes it straight to DateUtils.formatElapsedTime.
     */
    internal var positionInSession = 0L
    private var positionInMarker = 0L
    var sessionStartTime: Long = 0

    /** What the player screen reads of the build: whether it logs the player's events. */
    val playerConfig: EnvironmentConfig get() = appConfiguration

    /**
     * A blank URL gives null, so a composition without that track simply has one source fewer.
     * Downloads go through the shared cache configuration.
     */
    private fun createHlsMediaSource(url: String, mediaId: String): HlsMediaSource? {
        return url.takeUnless { it.isBlank() }?.let {
            HlsMediaSource.Factory(playerCacheManager.config)
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .createMediaSource(
                    MediaItem.Builder().setUri(it)
                        .setMimeType(MimeTypes.APPLICATION_M3U8)
                        .setMediaId(mediaId).build()
                )
        }
    }

    init {
        viewModelScope.launch {
            sessionRepository.getSession(sessionId)?.let {
                session = it
                // Playing a session stores it as started now, unless it already was; a favourite
                // keeps its flag.
                val row = sessionRepository.dao.getById(it.id)
                if (row?.startDate == null) {
                    sessionRepository.dao.insert(UserSession(it.id, it.type, currentTimeMillis(), null, 0.0, false, row?.isFavorite ?: false))
                }

                // Both tracks carry the composition id as media id, which is how
                // onMediaItemTransition finds the composition again.
                val compilations: List<MergingMediaSource> = it.videoCompositions.map { video ->
                    MergingMediaSource(
                        *listOfNotNull<MediaSource>(
                            video.sideVideoUrl?.let { url -> createHlsMediaSource(url, video.id) },
                            video.audioUrl?.let { url -> createHlsMediaSource(url, video.id) }
                        ).toTypedArray()
                    )
                }
                // If the session is not found, nothing is stored and no sources are published.
                updateUiState { state -> state.copy(sources = compilations) }
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The old observer holds the previous composition, so it is stopped before a new one
        // starts.
        markerObserveJob?.cancel()

        // A position of -1 lies before every pose at position zero or later, so no pose shows
        // until the position moves forward.
        positionInMarker = -1
        markerRepeatCount = 0
        currentMarker = session?.videoCompositions?.find { it.id == mediaItem?.mediaId }
        startMarkerObservation()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> updateUiState { it.copy(isLoading = true, isPlaying = false) }
            Player.STATE_READY -> updateUiState { it.copy(isLoading = false) }
            // Completion is launched in a coroutine because completeSession is called from a
            // coroutine here; other states are ignored.
            Player.STATE_ENDED -> {
                session?.let {
                    viewModelScope.launch {
                        completeSession(it)
                    }
                }
            }
        }
    }

    override fun onStart() = sendUiEffect(SessionPlayerAction.StopAction)

    override fun onStop() = sendUiEffect(SessionPlayerAction.PauseAction)

    override fun onPlayerError(error: PlaybackException) {
        // Only HTTP load failures are logged and shown as an error; any other playback error
        // leaves the state unchanged.
        if (error.cause is HttpDataSource.HttpDataSourceException) {
            Timber.e(error.cause)
            updateUiState(ShowErrorReducer)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // A pause that arrives while a loop seek is running is skipped, so the timer and observer
        // keep going. The flag is still cleared below in every case.
        if (!seekingToMarker || isPlaying) {
            updateUiState { it.copy(isPlaying = isPlaying) }

            // Both jobs are cancelled first, so at most one timer and one observer run after
            // repeated play reports.
            timerJob?.cancel()
            markerObserveJob?.cancel()
            if (isPlaying) {
                timerJob = (1.seconds ticks 1.seconds).onEach { updateTimer() }
                    .launchIn(viewModelScope)
                startMarkerObservation()
            }
        }
        seekingToMarker = false
    }

    private fun startMarkerObservation() {
        // The composition is captured once, so each tick keeps working on it even after
        // currentMarker changes.
        val startedMarker = currentMarker ?: return
        markerObserveJob = (0.seconds ticks 1.seconds).onEach {
            startedMarker.markers.mapNotNull { it as? Marker.Pose }.let { markers ->
                val next = markers.findLast { it.position <= positionInMarker } ?: return@let
                // Example: poses at 0, 40 and 90 in a composition of 120 and a position of 50 give
                // the pose at 40 with a length of 90 - 40 = 50. The last pose runs to the
                // composition's end.
                val endPosition = markers.getOrNull(markers.indexOf(next) + 1)?.position ?: startedMarker.duration

                updateUiState(SetMarkerReducer(next, endPosition - next.position))
            }

            // When the end of a loop is reached, jump back to its start until it has repeated often enough.
            val loopMarker = startedMarker.markers.mapNotNull { it as? Marker.Loop }
                .firstOrNull { floor(it.endPosition).toLong() == positionInMarker }
            // Example: a loop from 10.7 to 25.2 with count 2 floors to 10 and 25. At position 25
            // it rewinds by 15 and seeks, twice. On the third arrival, 2 > 2 is false, so playback
            // continues and the counter resets.
            if (loopMarker != null) {
                if (loopMarker.count > markerRepeatCount) {
                    seekingToMarker = true

                    val loopDuration = floor(loopMarker.endPosition).toLong() -
                            floor(loopMarker.startPosition).toLong()
                    positionInMarker -= loopDuration
                    ++markerRepeatCount

                    // The floored loop start is passed as the target and mapped to a playlist
                    // index and offset.
                    sendUiEffect(
                        SessionPlayerAction.SeekToAction(
                        findMarkerPosition(floor(loopMarker.startPosition).toLong())
                    ))
                } else {
                    markerRepeatCount = 0
                }
            }
        }.launchIn(viewModelScope)
    }

    fun togglePlayback() {
        hideControllerJob?.cancel()
        // Decided from the state before the effect is sent.
        val willPlay = !uiState.value.isPlaying
        sendUiEffect(
            if (willPlay) SessionPlayerAction.StopAction else SessionPlayerAction.PauseAction
        )

        // The auto-hide starts only when playback starts, so the controller stays visible while
        // paused.
        if (willPlay) hideControllerJob = viewModelScope.launch { hideControllerAfter(4) }
    }

    // Maps a position in the whole session to the playlist index and the offset inside that composition.
    fun findMarkerPosition(toPosition: Long): SeekToState {
        // A missing session maps every target to the first item.
        val session = session ?: return SeekToState(0)

        var playlistIndex = 0
        var left = 0L
        for ((index, videoComposition) in session.videoCompositions.withIndex()) {
            // Durations are rounded, and a target exactly on a boundary belongs to the earlier
            // composition. Example: durations 30.4 and 20.0 with a target of 45 give index 1 and
            // offset 15, while 30 gives index 0 and offset 30.
            if (left <= toPosition && toPosition <= left + videoComposition.duration.roundToLong()) {
                playlistIndex = index
                left = toPosition - left
                break
            }

            playlistIndex++
            left += videoComposition.duration.roundToLong()
        }
        // A target past the end leaves the index equal to the composition count and the offset
        // equal to the summed durations.
        return SeekToState(mediaIndex = playlistIndex, mediaPosition = left)
    }

    fun seekBy(seekSeconds: Int) {
        // The position is clamped to [0, total duration], so a seek of -10 from 5 lands on 0.
        // Without a session the upper bound is 0.
        positionInSession = (positionInSession + seekSeconds)
            .coerceIn(0, session?.getTotalDuration()?.toLong() ?: 0)

        // Moved by the same amount, but clamped to the current composition's duration,
        // independently of the session position.
        positionInMarker = (positionInMarker + seekSeconds)
            .coerceIn(0, currentMarker?.duration?.toLong() ?: 0)

        updateUiState {
            it.copy(
                timer = DateUtils.formatElapsedTime(positionInSession),
                progress = session?.let { (positionInSession / it.getTotalDuration()).toFloat() } ?: 0f
            )
        }
    }
}
