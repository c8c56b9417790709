/*
 * Holds the text size and default text color for an agenda day item.
 */
package agenda

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

data class AgendaDayItemConfig(
    val textSize: TextUnit,
    val defaultTextColor: Color,
)
