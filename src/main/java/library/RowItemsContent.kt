/*
 * Adds one card per entry of a SessionsTypes row to a LazyListScope. The card state is each
 * entry's key, and one shared ItemsRenderer draws every card.
 */
package library

import androidx.compose.foundation.lazy.LazyListScope
import yoga.domain.SessionType

class RowItemsContent(
    val state: LibraryItem,
    val onCardClick: (SessionType) -> Unit,
    val changedFlags: Int
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope
    ) {
        // Only SessionsTypes is accepted here; any other subtype makes this cast throw.
        val items = (state as LibraryItem.SessionsTypes).itemsState
        val renderer = ItemsRenderer(items, onCardClick, changedFlags)
        scope.items(
            items.size,
            ItemAtLambda(items)
        ) { index ->
            renderer(this, index)
        }
    }
}
