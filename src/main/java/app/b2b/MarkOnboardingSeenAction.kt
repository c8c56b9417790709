/*
 * Saves a boolean flag in the repository preferences, then lets the activity finish onboarding.
 */
package app.b2b

class MarkOnboardingSeenAction(
    private val activity: B2BOnboardingActivity
) : () -> Unit {
    override fun invoke() {
        val prefs = activity.viewModel.repositoryBundle.preferences
        prefs.edit().putBoolean("b2b_onboarding_key", true).apply()
        activity.finishOnboarding()
    }
}
