package app.suite.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.effects.BorderModifier
import app.ui.effects.ClickableModifier
import app.ui.text.TextStyles
import app.ui.text.withSize
import app.ui.text.withWeight
import t0.t_2
import font.u_2

/**
 * Shows the text, or a 40dp spinner while isLoading, crossfading between the two in the same spot.
 */
@Composable
internal fun LoadableButton(
    modifier: Modifier = Modifier,
    config: LoadableButtonConfig =
        LoadableButtonConfig(
            loadingColor = t_2.b,
            enable = LoadableButtonConfig.State(),
            disable = LoadableButtonConfig.State(),
        ),
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit = NoOpAction,
) {
    // Chained after the caller's modifier, so any padding the caller sets lies outside the rounded
    // background.
    val backgroundModifier = modifier.background(
        color = if (isEnabled) config.enable.backgroundColor else config.disable.backgroundColor,
        shape = RoundedCornerShape(8.dp),
    )
    val borderColor = (if (isEnabled) config.enable.borderColor else config.disable.borderColor) ?: t_2.h
    // Same 8dp radius as the background so the border follows the fill's edge.
    val borderShape = RoundedCornerShape(8.dp)
    // The border is drawn only while the button is enabled
    val borderedModifier = if (isEnabled) {
        backgroundModifier.composed(
            factory = BorderModifier(
                width = 1.dp,
                color = borderColor,
                shape = borderShape,
            ),
        )
    } else {
        backgroundModifier
    }
    // Clicks are handled only while the button is enabled and not loading
    val buttonModifier = if (!isLoading && isEnabled) {
        // While loading, taps do nothing, so repeated taps cannot re-run onClick until loading
        // ends.
        borderedModifier.composed(factory = ClickableModifier(onClick))
    } else {
        borderedModifier
    }
    Box(
        contentAlignment = o0.a_2.a_3.a,
        modifier = buttonModifier,
    ) {

        // AnimatedVisibility keeps its content during the exit fade, so spinner and text briefly
        // overlap at the same alignment.
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier.align(o0.a_2.a_3.d).size(40.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // fillMaxSize makes the spinner fill the 40dp size set on its AnimatedVisibility.
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(),
                color = config.loadingColor,
                strokeWidth = 2.dp,
            )
        }

        AnimatedVisibility(
            visible = isLoading.not(),
            modifier = Modifier.align(o0.a_2.a_3.d),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Text(
                text = text,
                color = if (isEnabled) config.enable.textColor else config.disable.textColor,
                style = TextStyles.base.withWeight(u_2.x).withSize(16.sp),
            )
        }
    }
}
