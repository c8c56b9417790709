package com.evrobex.android.yogacoach.features.b2b

import android.content.Intent
import com.evrobex.android.yogacoach.MainActivity
import app.b2b.B2BOnboardingActivity

class B2BInitialOnboardingYogaActivity: B2BOnboardingActivity() {
    override fun finishOnboarding() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish drops onboarding from the back stack, so Back does not return to it.
        finish()
    }
}
