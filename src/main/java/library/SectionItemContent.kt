/*
 * Draws one row of the library list, picked by the type of the item at the given index. A header
 * shows only its title. Each of the three session kinds shows a horizontal LazyRow of cards, and
 * each row has its own height and card type. Card taps are passed up through onCardClick. Tag taps
 * from favorite panels are passed up through onTagClick.
 */
package library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.SessionPanel
import app.ui.TitleText
import yoga.domain.SessionType

/**
 * This is an extension on LazyItemScope, so it can only be called from inside a lazy list item.
 */
@Composable
fun LazyItemScope.SectionItemContent(
    index: Int,
    items: List<LibraryItem>,
    onCardClick: (SessionType) -> Unit,
    onTagClick: (String) -> Unit
) {
    // index must be within the bounds of items, or the lookup throws. Any item type not listed
    // here draws nothing.
    when (val item = items[index]) {
        is LibraryItem.Header -> TitleText(item.title)
        is LibraryItem.SessionsTypes -> {
            // The 256 dp height is fixed for the whole row. The 20 dp content padding lets cards
            // scroll right to the screen edges while still starting inset from them.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(256.dp),
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each card state's text is its key, so the row must hold no two equal states;
                // duplicate keys make LazyRow throw.
                items(items = item.itemsState, key = { it.toString() }) { item: LibraryCardState ->
                    BookCard(
                        state = item,
                        onCardClick = onCardClick,
                    )
                }
            }
        }
        is LibraryItem.SessionsFocus -> {
            // This row is 184 dp high, shorter than the session-type row.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(184.dp),
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each card gets a fixed width of 296 dp, so about one card plus part of the next
                // fits on the screen.
                items(items = item.itemsState, key = { it.toString() }) { item: LibraryCardState ->
                    LibraryCard(
                        modifier = Modifier.width(296.dp),
                        state = item,
                        onCardClick = onCardClick,
                    )
                }
            }
        }


        is LibraryItem.SessionsFavorites -> {
            // Each favorite panel is 280 dp wide in a 260 dp high row, and it receives onTagClick
            // so its tags can report taps.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.dp),
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Keyed by the session's text, so equal sessions in one row would throw as
                // duplicate keys.
                items(items = item.itemsState, key = { it.toString() }) { item ->
                    SessionPanel(item, Modifier.width(280.dp), onTagClick)
                }
            }
        }
    }

}
