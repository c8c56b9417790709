package ui.theme.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Water colours */
@Immutable
data class WaterColors(
        val blue: Color,
        val progressBackground1: Color,
        val progressBackground2: Color,
        val buttonBackground: Color,
)
