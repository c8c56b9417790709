package ui.theme.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ui.theme.NeutralColors

/** Text colours */
@Immutable
data class TextColors(
        val primary: Color = Color.Unspecified,
        val secondary: Color = Color.Unspecified,
        val tertiary: Color = Color.Unspecified,
        val onDark: Color = Color.Unspecified,
        val onLight: Color = NeutralColors.value,
        val agendaSelected: Color = Color.Unspecified,
)
