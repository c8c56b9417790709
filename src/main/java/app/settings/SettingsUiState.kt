package app.settings

import kotlin.collections.emptyList

/**
 * Defaults to no items, so no rows show until an update arrives.
 */
data class SettingsUiState(
    val items: List<SettingsItemState> = emptyList()
)
