/*
 * Builds the row lambda for a lazy settings list: for each index it draws the SettingsItem at that
 * position, passes clicks through, and adds a gray divider below every row except the end.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.settings.SettingsItem
import app.settings.SettingsItemState
import ui.theme.colors.extendedColors as LocalExtendedColors

internal fun SettingsItemContent(
    items: List<SettingsItemState>,
    onItemClick: (SettingsItemType) -> Unit,
    state: SettingsUiState
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    SettingsItem(item, onItemClick)
    if (index < state.items.lastIndex) {
        Divider(color = LocalExtendedColors.current.gray03, startIndent = 0.dp)
    }
}
