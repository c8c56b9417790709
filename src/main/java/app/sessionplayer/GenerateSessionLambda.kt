/*
 * Draws the session player around a single ExoPlayer kept for the screen's life in composition.
 * The view model's state flows down into a stateless overlay, its effects reach the player through
 * ActionDispatcher, and every tap goes back up as an action object made with the model and
 * remembered per model. A showQuit flag in the state turns on both the dim layer and the centered
 * quit button, and the cross button and Back share one toggle for it.
 */
package app.sessionplayer

import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.PlayPauseButton
import app.viewmodel.observeUiEffect
import com.evrobex.android.yogacoach.R
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.util.EventLogger

/**
 * The session player's composables: the screen that plays the view model's sources in an
 * ExoPlayer and hands its actions on to it, the overlay of the pose, timer and progress, the
 * playback controls a tap shows, the error banner and the quit prompt.
 */
object GenerateSessionLambda {

    @Composable
    fun SessionPlayerScreen(model: SessionPlayerViewModel, onQuit: () -> Unit) {
        val context = LocalContext.current
        val uiState = model.uiState.collectAsState()
        // remember keeps this one player across recompositions; the DisposableEffect keyed on the
        // same instance runs its setup once and its disposal when the screen leaves composition.
        val player = remember { ExoPlayer.Builder(context).build() }
        // The view model's actions drive the player; the end of the session closes the screen.
        model.observeUiEffect(remember(player) { ActionDispatcher(player, onQuit) })
        DisposableEffect(player) { DisposableEffectBlock(player, model, EventLogger())(this) }
        // Keyed on the sources, so a new source list cancels the running effect and starts it
        // again with the new list.
        LaunchedEffect(uiState.value.sources) { PlayerLaunchedEffect(player, uiState, model)(this) }
        // The quit button and Back pause and ask first; on the prompt, they play on.
        val toggleQuit = remember(model) {
            {
                // Reads the model's current state when tapped rather than the collected value, so
                // the lambda stays correct although it is remembered only once per model.
                if (model.uiState.value.showQuit) StopPlaybackAlt(model)()
                else { model.sendUiEffect(SessionPlayerAction.PauseAction); model.updateUiState(ShowQuitReducer) }
            }
        }
        // Back on this screen runs the same toggle as the cross button instead of leaving the
        // destination.
        BackHandler(onBack = toggleQuit)
        // Taps that no child handles fall through to this Box and go to TogglePlayAction.
        Box(Modifier.fillMaxSize().background(Color.Black).clickable(onClick = remember(model) { TogglePlayAction(model) })) {
            // The factory runs once, when the view is created, so the surface is attached to the
            // player a single time.
            AndroidView(factory = { SurfaceView(it).also(player::setVideoSurfaceView) }, modifier = Modifier.fillMaxSize())
            PlayerOverlay(
                uiState.value,
                onSeekBack = remember(model) { SeekBackwardAction(model) },
                onPlayPause = remember(model) { ResetProgressAction(model) },
                onSeekForward = remember(model) { SeekForwardAction(model) },
                onRetry = remember(model) { FinishAction(model) },
                onContinue = remember(model) { StopPlaybackAction(model) },
                onToggleQuit = toggleQuit,
                modifier = Modifier.fillMaxSize(),
            )
            // Drawn after the overlay, so the button sits above the dim layer and gets its own
            // taps.
            if (uiState.value.showQuit) {
                QuitButton(Modifier.align(Alignment.Center)) { CancelAndFinishAction(model)(); onQuit() }
            }
        }
    }

    /**
     * Stateless: everything shown comes from uiState, and every tap leaves through one of the
     * callbacks.
     */
    @Composable
    fun PlayerOverlay(
        uiState: SessionPlayerUiState,
        onSeekBack: () -> Unit,
        onPlayPause: () -> Unit,
        onSeekForward: () -> Unit,
        onRetry: () -> Unit,
        onContinue: () -> Unit,
        onToggleQuit: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Box(modifier) {
            Column(Modifier.align(Alignment.TopStart).fillMaxWidth().padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onToggleQuit) {
                        Icon(painterResource(R.drawable.ic_cross), stringResource(R.string.Player_quit_button), tint = Color.White)
                    }
                    // Joins the marker and its length with two spaces, dropping any null part: a
                    // marker "Tree" with length 30 gives "Tree  30 s", and no marker gives just
                    // "30 s".
                    val pose = listOfNotNull(uiState.marker, uiState.markerLength?.let { "$it s" }).joinToString("  ")
                    Text(pose, color = Color.White, modifier = Modifier.weight(1f))
                    Text(uiState.timer, color = Color.White)
                }
                // Compose reads progress as a fraction between 0 and 1.
                LinearProgressIndicator(progress = uiState.progress, modifier = Modifier.fillMaxWidth())
            }
            // The centered controls come and go with showController, using AnimatedVisibility's
            // default fade and expand.
            AnimatedVisibility(uiState.showController, Modifier.align(Alignment.Center)) {
                PlaybackControls(uiState.isPlaying, uiState.isLoading, onSeekBack, onPlayPause, onSeekForward)
            }
            // The error banner sits at the bottom and offers one action, routed to onRetry.
            if (uiState.showError) {
                Row(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.White).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(painterResource(R.drawable.ic_error_icon), null, tint = Color.Red)
                    Text(stringResource(R.string.Player_error), color = Color.Black, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                    TextButton(onClick = onRetry) { Text(stringResource(R.string.Player_retry)) }
                }
            }
            // The quit prompt dims the video; a tap beside its button plays on.
            AnimatedVisibility(uiState.showQuit, enter = fadeIn(), exit = fadeOut()) {
                // Fills the screen and is drawn after the controls and the banner, so while the
                // prompt is up it takes the taps meant for them.
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable(onClick = onContinue))
            }
        }
    }

    @Composable
    fun PlaybackControls(
        isPlaying: Boolean,
        isLoading: Boolean,
        onSeekBack: () -> Unit,
        onPlayPause: () -> Unit,
        onSeekForward: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onSeekBack) { Text("-30", color = Color.White) }
            // While loading, a spinner takes the play/pause slot: the seek buttons still work, but
            // play/pause can't be pressed.
            if (isLoading) CircularProgressIndicator(Modifier.size(44.dp), color = Color.White)
            else PlayPauseButton(isPlaying = isPlaying, onSwitchPlayState = onPlayPause)
            TextButton(onClick = onSeekForward) { Text("+30", color = Color.White) }
        }
    }

    @Composable
    fun QuitButton(modifier: Modifier = Modifier, onQuit: () -> Unit) {
        // The padding comes after the caller's modifier, so it acts as a margin around the button.
        Button(onClick = onQuit, modifier = modifier.padding(start = 12.dp, end = 12.dp, top = 24.dp, bottom = 40.dp)) {
            Text(stringResource(R.string.Player_quit_button), fontWeight = FontWeight.Bold, fontSize = 16.sp)
        }
    }
}
