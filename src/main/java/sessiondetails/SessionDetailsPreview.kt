/*
 * Renders the details body in the IDE preview with a sample title, level, duration and icon, and
 * no-op lambdas for the poses, equipment, start and favorite actions.
 */
package sessiondetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evrobex.android.yogacoach.R

@Preview
@Composable
fun SessionDetailsPreview() {
    SessionDetailsBody(
        sessionDetailsUiState = SessionDetailsUIState(
            title = "Padang 1",
            level = "Difficulty: Easy",
            duration = "12 minutes class",
            yogaIcon = R.drawable.ic_vinyasa
        ),
        posesItemAtIndexContent = {},
        equipmentItemStates = {},
        startSessionButton = {},
        toggleFavoriteClicked = {},
    )
}
