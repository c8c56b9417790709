/*
 * Screen body that renders only a ShareFooter, wiring its click to onBack.
 */
package app.b2b.code

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun B2BCodeSendingContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    ShareFooter(modifier = modifier, onClick = onBack)
}
