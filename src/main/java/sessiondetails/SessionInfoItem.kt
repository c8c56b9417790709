/*
 * Shows the session's duration, level and yoga icon in one info row as a list item, stretched to
 * full width with 12 dp padding on every side.
 */
package sessiondetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SessionInfoItem(sessionState: SessionDetailsUIState) = SessionDetailsInfoRow(
    durationString = sessionState.duration,
    level = sessionState.level,
    icon = sessionState.yogaIcon,
    modifier = Modifier.fillMaxWidth().padding(12.dp),
)
