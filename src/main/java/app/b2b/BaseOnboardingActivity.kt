package app.b2b

import app.di.InjectedActivity

/** The onboarding activities' base: an activity of the app's component, whose view-model factory builds the onboarding view models. */
abstract class BaseOnboardingActivity : InjectedActivity()
