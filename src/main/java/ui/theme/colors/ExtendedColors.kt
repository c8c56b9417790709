package ui.theme.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ui.theme.AccentColors.AccentHighlightColors
import ui.theme.BrandColor
import ui.theme.ErrorColor

/** The app's extended colours */
@Immutable
data class ExtendedColors(
        val componentBackground: Color = Color.Unspecified,
        val iconBackground: Color = Color.Unspecified,
        val iconTint: Color = Color.Unspecified,
        val blue: Color = Color.Unspecified,
        val green: Color = Color.Unspecified,
        val grayAlt: Color = Color.Unspecified,
        val gray01: Color = Color.Unspecified,
        val gray02: Color = Color.Unspecified,
        val gray03: Color = Color.Unspecified,
        val gray06: Color = Color.Unspecified,
        val gray09: Color = Color.Unspecified,
        val red: Color = Color.Unspecified,
        val pink: Color = ErrorColor.value,
        val agendaHighlighted: Color = Color.Unspecified,
        val homeBackground: Color = AccentHighlightColors.value,
        val transparentDark: Color = BrandColor.value,
        val background: Color = Color.Unspecified,
        val cardBackground: Color = Color.Unspecified,
        val sheetBackground: Color = Color.Unspecified,
        val closeButtonBackground: Color = Color.Unspecified,
        val optionBackground: Color = Color.Unspecified,
        val optionText: Color = Color.Unspecified,
        val divider: Color = Color.Unspecified,
        val secondaryTextColor: Color = Color.Unspecified,
)
