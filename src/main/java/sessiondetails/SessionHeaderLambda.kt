/*
 * Renders the session header as a SessionProgressBar, passing the value stored as spacing through
 * unchanged as the bar's progress.
 */
package sessiondetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SessionHeaderLambda(
    private val spacing: Float,
    private val onClose: () -> Unit,
    private val modifier: Modifier,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() =
        SessionProgressBar(
            progress = spacing,
            onClose = onClose,
            modifier = modifier,
        )
}
