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

/**
 * Icon tile above a centered, uppercased label.
 */
@Composable
public fun EquipmentContent(
    modifier: Modifier = Modifier,
    state: EquipmentItemUiState,
) {
    // The caller's modifier applies to the column only; children set their own.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppSheetSurface(
            backgroundColor = extendedColors.current.gray03,
            size = 60f,
            iconColor = 20f,
            cornerRadius = b0.q_2.a_5.current.g(),
            icon = state.icon,
        )

        // Fixed 10 dp gap between the tile and the label.
        Spacer(
            modifier = Modifier.height(10.dp),
        )

        // uppercase() uses the invariant locale, so the label's casing does not change with the
        // device language.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.text.uppercase(),
            color = extendedColors.current.gray06,
            textAlign = TextAlign.Center,
            style = aj.g_2.n0(aj.g_2.A0(AppTextStyle, u1.u_2.x), a0.g_2.L(10)),
        )
    }
}
