/*
 * Builds the full-screen welcome screen for an onboarding activity. The main button marks
 * onboarding as seen, and the secondary button opens the B2B dialog through
 * OnboardingOriginHandler.
 */
package app.b2b

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

class OnboardingContentComposable(
    private val activity: B2BOnboardingActivity
) {
    @Composable
    operator fun invoke() {
        showWelcome(
            modifier = Modifier
                .fillMaxSize(),
            onContinue = MarkOnboardingSeenAction(activity),
            onShow = OnboardingOriginHandler(activity)
        )
    }
}
