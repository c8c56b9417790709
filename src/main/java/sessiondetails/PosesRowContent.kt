package sessiondetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.equipment.EquipmentContent

@Composable
fun LazyItemScope.PosesRowContent(sessionState: SessionDetailsUIState) {
    // Items come from equipmentItemStates, not from any poses list.
    val list = sessionState.equipmentItemStates
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        reverseLayout = false,
    ) {
        // Each item is keyed by its text. Duplicate entries produce duplicate keys, which
        // LazyRow rejects at runtime. An empty list renders an empty row.
        items(
            list.size,
            key = {
                list[it].toString()
            },
            itemContent = { index ->
                EquipmentContent(
                    modifier = Modifier.width(60.dp), state = list[index]
                )
            },
        )
    }
}
