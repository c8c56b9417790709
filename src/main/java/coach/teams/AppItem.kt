/*
 * Draws one suite app row from a B2BPresentationAppState; the caller decides the title, subtitle
 * and button state, and this composable only lays them out and reports taps through onAppSelected
 * with the app's category.
 */
package coach.teams

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.Category
import com.evrobex.android.yogacoach.R
import typography.AppTextStyle
import typography.withFontSize
import typography.withFontWeight
import ui.AppIconImage
import ui.theme.colors.textColors

/** One app of the suite: its icon, title and subtitle, and its button unless it is hidden (the current app). */
@Composable
fun AppItem(
    modifier: Modifier = Modifier,
    app: B2BPresentationAppState,
    onAppSelected: (Category) -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AppIconImage(modifier = Modifier.size(48.dp), appIcon = app.app)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the icon, the spacer and the
        // button, so a long subtitle wraps instead of pushing the button off the row.
        Column(Modifier.weight(1f)) {
            Text(app.title, color = textColors.current.primary, style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(16.sp))
            Text(app.subtitle, color = textColors.current.secondary, style = AppTextStyle.withFontSize(13.sp))
        }
        // With ButtonState.Hide, the row has no button and nothing tappable.
        if (app.buttonState != ButtonState.Hide) {
            // Only Installed shows the installed label; any other visible state shows install.
            val label = if (app.buttonState == ButtonState.Installed) R.string.coachsuite_button_installed else R.string.coachsuite_button_install
            // The tap area is the label plus its 8 dp padding, because clickable comes before
            // padding in the chain.
            Text(
                stringResource(label),
                color = textColors.current.primary,
                style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(14.sp),
                modifier = Modifier.clickable { onAppSelected(app.app) }.padding(8.dp),
            )
        }
    }
}
