/*
 * Draws one card per index for RowItemsContent. It looks up the card state and renders it as a
 * 200dp-wide LibraryCard that forwards clicks to onCardClick.
 */
package library

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import yoga.domain.SessionType

class ItemsRenderer(
    val items: List<LibraryCardState>,
    val onCardClick: (SessionType) -> Unit,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index stays within range because it comes from the count that RowItemsContent passes
        // to scope.items.
        val item = items[index]
        LibraryCard(Modifier.width(200.dp), state = item, onCardClick = onCardClick)
    }
}
