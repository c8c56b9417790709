/*
 * Shows the session description as a list item in normal-weight 14 sp text, colored gray06 from
 * the theme's extended colors and inset 16 dp on both sides.
 */
package sessiondetails

import androidx.compose.foundation.layout.padding
import typography.AppTextStyle
import ui.theme.colors.ExtendedColors
import ui.theme.colors.extendedColors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.SessionDescriptionItem(sessionState: SessionDetailsUIState) {
    // Read from a composition local, so this must run under the provider that sets
    // extendedColors.
    val extendedColors: ExtendedColors = extendedColors.current

    // Only the weight and size override the shared AppTextStyle; every other text attribute comes
    // from it unchanged.
    Text(
        text = sessionState.description,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = extendedColors.gray06,
        style = AppTextStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
        ),
    )
}
