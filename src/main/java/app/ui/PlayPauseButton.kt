/*
 * Draws a circular 44dp button in the theme primary colour. It shows a pause icon while isPlaying
 * is true and a play icon otherwise. Clicking only calls onSwitchPlayState, so the caller must
 * flip isPlaying for the icon to change.
 */
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrobex.android.yogacoach.R

@Composable
fun PlayPauseButton(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    onSwitchPlayState: () -> Unit
) {
    Button(
        onClick = onSwitchPlayState,
        modifier = modifier.size(44.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            MaterialTheme.colors.primary
        )
    ) {
        Icon(
            painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
            contentDescription = null
        )
    }
}
