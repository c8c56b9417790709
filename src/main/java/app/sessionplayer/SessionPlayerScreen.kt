package app.sessionplayer

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel

/**
 * The player destination: the session of its `id` argument, played until the end or a confirmed
 * quit, both of which go back through [onBack].
 */
@Composable
fun SessionPlayerScreen(
    model: SessionPlayerViewModel = hiltViewModel<SessionPlayerViewModel>().also {
        it.observeLifecycle(LocalLifecycleOwner.current)
    },
    onBack: () -> Unit,
) {
    GenerateSessionLambda.SessionPlayerScreen(model, onQuit = onBack)
}
