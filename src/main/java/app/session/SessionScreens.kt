/*
 * Draws a tappable card for a finished session. The session image fills the card and a
 * half-transparent dark layer lies over it. On that layer a row shows a check badge, an optional
 * title and one entry for each icon-text state. SessionCard handles the image and the click, then
 * passes the name and the entries to SessionList, which lays out the text side.
 */
package app.session

import androidx.compose.foundation.layout.Arrangement
import typography.AppTextStyle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.session.SessionState.CompletedSession

import coil.compose.AsyncImage

import com.evrobex.android.yogacoach.R
import ui.theme.colors.extendedColors as ExtendedColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SessionCard(
    state: CompletedSession,
    modifier: Modifier = Modifier,
    onSessionClick: (String) -> Unit,
) {
    // A click sends only the session id to the caller, not the whole state.
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = { onSessionClick.invoke(state.id) },
        shape = RoundedCornerShape(8.dp),
    ) {
        // The placeholder painter is loaded only when the state carries a resource id; otherwise
        // nothing is shown while the image loads.
        AsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            placeholder = state.placeholder?.let { painterResource(it) },
            contentScale = ContentScale.Crop,
        )
        // Card stacks its children, so this layer at 50% alpha is drawn over the image and darkens
        // it behind the white text.
        Surface(
            color = ExtendedColors.current.transparentDark.copy(alpha = 0.5f),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
            ) {
                SessionList(
                    modifier = Modifier.fillMaxSize(),
                    title = state.name,
                    items = state.iconTextStates,
                )
            }
        }
    }
}

/**
 * Places the badge on the left and gives the remaining width (weight 1) to a column holding the
 * title and the entries.
 */
@Composable
fun SessionList(
    modifier: Modifier = Modifier,
    title: String?,
    items: List<IconTextState>,
) {
    Row(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 24.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Round check mark badge
        Surface(
            shape = CircleShape,
            color = Color.White.copy(alpha = 0.15f),
            modifier = Modifier.size(44.dp),
        ) {
            // 12 dp of padding on each side of the 44 dp circle leaves a 20 dp icon.
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.padding(12.dp),
                tint = Color.White,
            )
        }
        Column(
            modifier = Modifier.padding(start = 12.dp).weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            // A null title adds no text, so only the row of entries remains.
            title?.let {
                Text(
                    text = it,
                    color = Color.White,
                    style = AppTextStyle.copy(fontWeight = FontWeight.Bold, fontSize = 19.sp),
                )
            }
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Entries appear in list order, 12 dp apart; an empty list leaves the row empty.
                items.forEach { item ->
                    SessionItem(state = item)
                }
            }
        }
    }
}
