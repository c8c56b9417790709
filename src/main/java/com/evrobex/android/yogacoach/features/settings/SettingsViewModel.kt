package com.evrobex.android.yogacoach.features.settings

import billing.B2BManager
import cj.e_2
import com.evrobex.android.yogacoach.R
import dagger.hilt.android.lifecycle.HiltViewModel
import featureflip.AppConfiguration
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.StringResolver
import app.settings.SettingsUiState
import app.viewmodel.ViewModelBase

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val b2BManager: B2BManager,
    private val b2BFeatureFlip: AppConfiguration,
    private val resourcesProvider: StringResolver,
) : ViewModelBase<SettingsUiState, Unit>(SettingsUiState()) {

    /**
     * Runs on every premium-state emission for as long as the given scope lives. A non-premium
     * emission is ignored once the state already shows a paid plan; any other emission rebuilds
     * the whole state. A null entitlement gives isB2B false. upgradeCta is null for premium users.
     */
    override fun onMessage(scope: e_2) {
        b2BManager.premiumState
            .onEach { premiumState ->
                updateUiState { currentState ->
                    if (
                        !currentState.isFree && !premiumState.isPremium
                    ) currentState else SettingsUiState(
                        isFree = !premiumState.isPremium,
                        isB2B = b2BFeatureFlip.isSuiteNeeded
                            && premiumState.entitlement?.purchaseOrigin?.isB2B == true,
                        upgradeCta = resourcesProvider.getString(
                            R.string.settings_profile_custom_info_plan_title,
                        ).takeIf { !premiumState.isPremium },
                    )
                }
            }.launchIn(scope)
    }
}
