/*
 * Renders a session as a clickable card whose image fills the card, cropped to fit, with a details
 * strip at the bottom holding a subtitle chip, a title, icon-text items and a play button.
 * SessionPanel and HighlightedSessionPanel both delegate to SessionContent and differ only in the
 * highlighted flag, which enlarges the title. Tapping the card and tapping the play button both
 * call onSessionClick with the session's id.
 */
package app.session

import androidx.compose.foundation.background
import typography.AppFontFamily
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.PlayPauseButton
import coil.compose.AsyncImage

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SessionContent(
    state: SessionState.ActiveSession,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    onSessionClick: (sessionId: String) -> Unit,
) {
    Card(
        onClick = { onSessionClick(state.id) },
        modifier = modifier.fillMaxSize(),
        shape = RoundedCornerShape(8.dp),
    ) {
        AsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = state.placeholder?.let { painterResource(it) },
            contentScale = ContentScale.Crop,
        )
        // The card details sit at the bottom, over the image
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // The play button gets its own action object that wraps the same callback and state,
            // so it reports the same session id as a card tap.
            SessionCard(
                modifier = Modifier.fillMaxWidth(),
                subtitle = state.type,
                title = state.name,
                items = state.iconTextStates,
                highlighted = highlighted,
                onClick = SessionClickAction(onSessionClick, state),
            )
        }
    }
}

@Composable
fun SessionPanel(
    state: SessionState.ActiveSession,
    modifier: Modifier = Modifier,
    onSessionClick: (sessionId: String) -> Unit,
) {
    SessionContent(
        state = state,
        highlighted = false,
        modifier = modifier,
        onSessionClick = onSessionClick,
    )
}

@Composable
fun HighlightedSessionPanel(
    state: SessionState.ActiveSession,
    modifier: Modifier = Modifier,
    onSessionClick: (sessionId: String) -> Unit,
) {
    SessionContent(
        state = state,
        highlighted = true,
        modifier = modifier,
        onSessionClick = onSessionClick,
    )
}

@Composable
fun SessionCard(
    modifier: Modifier = Modifier,
    subtitle: String?,
    title: String?,
    items: List<IconTextState>,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    // The gradient runs from fully transparent at the top to opaque dark gray at the bottom,
    // keeping the white text readable over the image. Padding comes after the background, so the
    // gradient also covers the 16dp inset.
    Row(
        modifier = modifier
            .background(Brush.verticalGradient(listOf(Color.DarkGray.copy(alpha = 0f), Color.DarkGray)))
            .padding(16.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // A null subtitle or title emits nothing, so the 5dp spacing appears only between the
            // parts that are present.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color.White,
                    style = TextStyle(
                        fontFamily = AppFontFamily,
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp,
                    ),
                )
            }
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = Color.White,
                    style = TextStyle(
                        fontFamily = AppFontFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = if (highlighted) 35.sp else 25.sp,
                    ),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each item becomes one SessionItem, placed 12dp apart; an empty list leaves an
                // empty row.
                items.forEach { SessionItem(state = it) }
            }
        }
        // The button is always drawn in its not-playing state here.
        PlayPauseButton(isPlaying = false, onSwitchPlayState = onClick)
    }
}
