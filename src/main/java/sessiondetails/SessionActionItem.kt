/*
 * Renders the session's progress bar as a full-width list item with 12 dp padding on every side,
 * passing the click callback through as its close action.
 */
package sessiondetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SessionActionItem(sessionState: SessionDetailsUIState, onClick: () -> Unit) {
    SessionProgressBar(
        onClose = onClick,
        progress = sessionState.progress,
        modifier = Modifier.fillMaxWidth().padding(12.dp),
    )
}
