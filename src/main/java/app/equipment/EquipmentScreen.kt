/*
 * Draws one equipment item as a centred column with a round icon surface, a fixed gap and an
 * upper-cased caption below it, all taken from an EquipmentItemUiState.
 */
package app.equipment

import androidx.compose.foundation.layout.Column
import typography.AppTextStyle
import ui.theme.colors.extendedColors
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.sheet.AppSheetSurface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import typography.withFontSize
import typography.withFontWeight
import ui.theme.colors.textColors
import ui.theme.colors.extendedColors as ExtendedColorsLocal

/**
 * The caller's modifier applies only to the outer Column, while the inner pieces use their own
 * fixed modifiers.
 */
@Composable
public fun EquipmentContent(
    modifier: Modifier = Modifier,
    state: EquipmentItemUiState,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The surface is 60dp with a 20dp icon, filled with gray03 and tinted with the primary
        // text color.
        AppSheetSurface(
            color = extendedColors.current.gray03,
            size = 60.dp,
            iconSize = 20.dp,
            contentColor = textColors.current.primary,
            iconRes = state.icon,
        )

        Spacer(
            modifier = Modifier.height(10.dp),
        )

        // The text is upper-cased at draw time, so the state keeps its original casing.
        // fillMaxWidth together with TextAlign.Center centres even wrapped lines.
        // ExtendedColorsLocal is an import alias of extendedColors, so both color reads share one
        // source.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.text.uppercase(),
            color = ExtendedColorsLocal.current.gray06,
            textAlign = TextAlign.Center,
            style = AppTextStyle.withFontWeight(FontWeight.SemiBold).withFontSize(10.sp),
        )
    }
}
