/*
 * Renders a design-time preview of a completed session card inside the default Material theme. The
 * sample has a calories entry and a timer entry, so the preview shows how two entries sit side by
 * side.
 */
package app.session

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.evrobex.android.yogacoach.R

@Preview
@Composable
private fun SessionCardPreview() {
    MaterialTheme {
        // The click callback is empty, so the preview shows layout and text only and reacts to no
        // tap.
        SessionCard(
            state = SessionState.CompletedSession(
                id = "id",
                name = "name",
                imageUrl = "imageUrl",
                iconTextStates = listOf(
                    IconTextState(
                        text = "84 kcal",
                        applyAlpha = true,
                        icon = R.drawable.ic_calories,
                    ),
                    IconTextState(
                        text = "2 min",
                        applyAlpha = true,
                        icon = R.drawable.ic_timer,
                    ),
                ),
            ),
            onSessionClick = {},
        )
    }
}
