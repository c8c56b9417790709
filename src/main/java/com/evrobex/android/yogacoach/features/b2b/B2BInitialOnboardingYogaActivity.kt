package com.evrobex.android.yogacoach.features.b2b

import android.content.Intent
import com.evrobex.android.yogacoach.MainActivity
import onboardingscreen.OnboardingScreenActivity

class B2BInitialOnboardingYogaActivity: OnboardingScreenActivity() {
    override fun onOnboardingComplete() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish drops onboarding from the back stack, so Back does not return to it.
        finish()
    }
}
