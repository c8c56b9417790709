/*
 * Runs when settings start, given the current B2B activation flag. It builds an optional B2B row,
 * present only while the feature flip reports B2B active, then hands the view model a transform
 * that rebuilds the settings rows around that row. Both the row and the transform read their texts
 * through the view model's resourcesProvider.
 */
package app.settings

import com.evrobex.android.yogacoach.features.settings.SettingsViewModel
import com.evrobex.android.yogacoach.R
import app.settings.SettingsItemState
import app.settings.SettingsItemType

/**
 * Implements suspend (Boolean) -> Unit, so an instance can be passed wherever such a function is
 * expected and called like one.
 */
internal class SettingsOnStartCoroutine(
    private val viewModel: SettingsViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isB2BActivated: Boolean) {
        // The feature flip decides whether the row exists at all, while isB2BActivated only picks
        // its description and arrow.
        val b2bItem = if (viewModel.b2BFeatureFlip.isB2BActive()) {
            // If B2B is not activated, the entry shows the discover subtitle and an arrow. Once
            // activated, it shows the activated text and no arrow.
            SettingsItemState(
                type = SettingsItemType.B2B,
                title = viewModel.resourcesProvider.getString(R.string.bundle_settings_b2b_entry_title),
                description = viewModel.resourcesProvider.getString(
                    if (isB2BActivated) R.string.bundle_settings_b2b_entry_activated else R.string.bundle_settings_b2b_entry_discover
                ),
                showArrow = isB2BActivated.not()
            )
        } else null
        // updateUiState receives a SettingsUiState -> SettingsUiState function rather than a
        // finished state, so the list is built onto whatever state it passes in.
        viewModel.updateUiState(
            SettingsItemsUpdate(b2bItem, viewModel)
        )
    }

    private class SettingsItemsUpdate(private val b2b: SettingsItemState?, private val viewModel: SettingsViewModel): (
        SettingsUiState
    ) -> SettingsUiState {
        /**
         * The list is rebuilt whole, in this order: B2B if present, then terms, privacy, contact,
         * rate; the premium block is kept.
         */
        override fun invoke(it: SettingsUiState) : SettingsUiState {
            // listOfNotNull drops b2b when it is null. With the flip off, the list holds four rows
            // starting at terms; with it on, five rows.
            val items = listOfNotNull(
                b2b,
                SettingsItemState(
                    type = SettingsItemType.TnC,
                    title = viewModel.resourcesProvider.getString(R.string.settings_termsOfUse)
                ),
                SettingsItemState(
                    type = SettingsItemType.Privacy,
                    title = viewModel.resourcesProvider.getString(R.string.settings_privacyPolicy)
                ),
                SettingsItemState(
                    type = SettingsItemType.Contact,
                    title = viewModel.resourcesProvider.getString(R.string.settings_contactUs)
                ),
                SettingsItemState(
                    type = SettingsItemType.Rate,
                    title = viewModel.resourcesProvider.getString(R.string.settings_rateUs)
                )
            )
            return it.copy(items = items)
        }
    }
}
