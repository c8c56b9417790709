/*
 * Draws a rounded button whose content cross-fades between a bold text label and a spinner.
 * isEnabled picks either the enable or the disable state of the config for all colors. Background,
 * border and click handling are chained onto the caller's modifier in that order.
 */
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import typography.AppTextStyle
import typography.withFontSize
import typography.withFontWeight

/**
 * Loading keeps the enabled colors but drops clickable, so onClick stays silent until isLoading
 * turns false.
 */
@Composable
internal fun LoadableButton(
    modifier: Modifier = Modifier,
    config: LoadableButtonConfig =
        LoadableButtonConfig(
            loadingColor = Color.Black,
            enable = LoadableButtonConfig.State(),
            disable = LoadableButtonConfig.State(),
        ),
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit = NoOpAction,
) {
    // The caller's modifier comes first, so any padding it carries stays outside the painted
    // background and border.
    val backgroundModifier = modifier.background(
        color = if (isEnabled) config.enable.backgroundColor else config.disable.backgroundColor,
        shape = RoundedCornerShape(8.dp),
    )
    val borderColor = (if (isEnabled) config.enable.borderColor else config.disable.borderColor) ?: Color.Transparent
    val borderShape = RoundedCornerShape(8.dp)
    // The border is drawn only while the button is enabled
    val borderedModifier = if (isEnabled) {
        backgroundModifier.border(
                width = 1.dp,
                color = borderColor,
                shape = borderShape,
        )
    } else {
        backgroundModifier
    }
    // Clicks are handled only while the button is enabled and not loading
    val buttonModifier = if (!isLoading && isEnabled) {
        borderedModifier.clickable(onClick = onClick)
    } else {
        borderedModifier
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = buttonModifier,
    ) {

        // Both AnimatedVisibility blocks are centered in the same Box, so on a change the spinner
        // and label fade over each other in place. The Box wraps whichever is shown unless the
        // caller fixes its size.
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier.align(Alignment.Center).size(40.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // fillMaxSize makes the indicator span the 40 dp area set on its AnimatedVisibility
            // wrapper.
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(),
                color = config.loadingColor,
                strokeWidth = 2.dp,
            )
        }

        AnimatedVisibility(
            visible = isLoading.not(),
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Text(
                text = text,
                color = if (isEnabled) config.enable.textColor else config.disable.textColor,
                style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(16.sp),
            )
        }
    }
}
