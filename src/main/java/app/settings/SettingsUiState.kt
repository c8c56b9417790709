package app.settings

import kotlin.collections.emptyList

/**
 * Defaults to no items, so no rows show until an update arrives.
 * The premium block starts free.
 */
data class SettingsUiState(
    val items: List<SettingsItemState> = emptyList(),
    val isFree: Boolean = true,
    val isB2B: Boolean = false,
    val upgradeCta: String? = null,
)
