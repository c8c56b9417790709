package app.home

/** What the home screen learns from the onboarding check. */
sealed class OnboardingResult {
    object Completed : OnboardingResult()
}
