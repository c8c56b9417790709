package com.evrobex.android.yogacoach.features.home

import repository.RepositoryBundle

/** Onboarding is complete once its welcome was seen, or when the B2B feature is off. */
class OnboardingCheck(private val repository: RepositoryBundle) {
    suspend operator fun invoke(): Boolean =
        repository.preferences.getBoolean("b2b_onboarding_key", false) || !repository.featureFlip.isB2BActive()
}
