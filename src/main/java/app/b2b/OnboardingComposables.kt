/*
 * Shows a preview of the welcome screen in a fixed 300 by 600 dp box, with the default no-op
 * callbacks.
 */
package app.b2b

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object OnboardingComposables {
    object OnboardingPreviewContent {
        @Composable
        fun Content() {
            showWelcome(
                modifier = Modifier.size(width = 300.dp, height = 600.dp)
            )
        }
    }
}
