package app.profile.goal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A streak counter (StreakCounterContent), fading in once [isBest] is true. */
@Composable
fun StreakCounter(modifier: Modifier, isBest: Boolean, streak: Int, label: String) {
    AnimatedVisibility(visible = isBest, modifier = modifier) {
        StreakCounterContent(label, 0, streak)(this)
    }
}
