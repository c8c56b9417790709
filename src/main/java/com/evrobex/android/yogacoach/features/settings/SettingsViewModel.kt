package com.evrobex.android.yogacoach.features.settings

import billing.B2BManager
import com.evrobex.android.yogacoach.R
import dagger.hilt.android.lifecycle.HiltViewModel
import experiment2.FlagFeatureFlipItem
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.StringResolver
import app.settings.SettingsOnStartCoroutine
import app.settings.SettingsUiState
import app.viewmodel.ViewModelBase

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val b2BManager: B2BManager,
    val b2BFeatureFlip: FlagFeatureFlipItem,
    val resourcesProvider: StringResolver,
) : ViewModelBase<SettingsUiState, Unit>(SettingsUiState()) {

    /**
     * Runs on every premium-state emission for as long as the given scope lives. A non-premium
     * emission is ignored once the state already shows a paid plan; any other emission rebuilds
     * the premium block and the items. B2B premium is the only premium here, so isB2B follows it
     * while the B2B feature is on. upgradeCta is null for premium users.
     */
    override fun onMessage(scope: CoroutineScope) {
        b2BManager.premiumState
            .onEach { isPremium ->
                val suiteNeeded = b2BFeatureFlip.isB2BActive()
                updateUiState { currentState ->
                    if (
                        !currentState.isFree && !isPremium
                    ) currentState else currentState.copy(
                        isFree = !isPremium,
                        isB2B = suiteNeeded && isPremium,
                        upgradeCta = resourcesProvider.getString(
                            R.string.settings_profile_custom_info_plan_title,
                        ).takeIf { !isPremium },
                    )
                }
                SettingsOnStartCoroutine(this).invoke(isPremium)
            }.launchIn(scope)
    }
}
