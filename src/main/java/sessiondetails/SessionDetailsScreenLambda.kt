package sessiondetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SessionDetailsScreenLambda(
    private val state: SessionDetailsUIState,
    private val onClose: () -> Unit,
    private val onPoseClick: (String) -> Unit,
    private val modifier: Modifier,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        // onClose is handed to PoseList as its onStartSession callback, so a start there runs the close
        // action.
        PoseList(
            state = state,
            onStartSession = onClose,
            onPoseClick = onPoseClick,
            modifier = modifier,
        )
    }
}
