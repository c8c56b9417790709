package com.evrobex.android.yogacoach.features.b2b

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.evrobex.android.yogacoach.MainActivity
import com.evrobex.android.yogacoach.features.home.HomeViewModel
import app.b2b.B2BOnboardingActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The launcher's activity: the home's onboarding check runs first, and once onboarding is
 * completed (OnboardingResult.Completed) the welcome is skipped and the home opens.
 */
class B2BInitialOnboardingYogaActivity: B2BOnboardingActivity() {
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is made inside this coroutine, so its check starts only once the
        // collector is subscribed (an effect sent with no collector is lost).
        lifecycleScope.launch { homeViewModel.uiEffects.collect { finishOnboarding() } }
    }

    override fun finishOnboarding() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish drops onboarding from the back stack, so Back does not return to it.
        finish()
    }
}
