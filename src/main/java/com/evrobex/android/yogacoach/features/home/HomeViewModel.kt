/*
 * Runs the onboarding check as soon as the view model is created, on the repository's dispatcher,
 * and sends OnboardingResult.Completed only when the check reports completion; otherwise no effect
 * is sent.
 */
package com.evrobex.android.yogacoach.features.home

import androidx.lifecycle.viewModelScope
import app.home.OnboardingResult
import app.viewmodel.ViewModelBase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.RepositoryBundle

class HomeViewModel(repository: RepositoryBundle) : ViewModelBase<Unit, OnboardingResult>(Unit) {
    init {
        viewModelScope.launch {
            val completed = withContext(repository.dispatcher) { OnboardingCheck(repository)() }

            if (completed) {
                sendUiEffect(OnboardingResult.Completed)
            }
        }
    }
}
