/*
 * Draws one tappable settings row from a SettingsItemState: a one-line title that fills the spare
 * width, an optional description on its right, and an optional forward chevron. A tap anywhere on
 * the row passes the item's type to onClick, so the caller decides what each type does.
 */
package app.settings

import androidx.compose.foundation.clickable
import typography.AppFontFamily
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrobex.android.yogacoach.R
import ui.theme.colors.textColors as TextColors
import ui.theme.colors.extendedColors as LocalExtendedColors

@Composable
fun SettingsItem(
    state: SettingsItemState,
    onClick: (SettingsItemType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding in the chain, so the padded area is part of the tap target
    // too.
    Row(
        modifier = modifier
            .clickable {
                onClick(state.type)
            }
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title only the width left after the description and chevron are
        // measured, so a long title ends in an ellipsis instead of pushing them off the row.
        Text(
            text = state.title,
            color = TextColors.current.primary,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
            )
        )

        // Only a null description is skipped; an empty string still adds a Text.
        state.description?.let { description ->
            Text(
                text = description,
                color = LocalExtendedColors.current.iconTint,
                style = TextStyle(
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                )
            )
        }

        if (state.showArrow) {
            // The spacer is inside the check, so a row without an arrow has no trailing gap.
            Spacer(Modifier.width(8.dp))
            // The back arrow turned around serves as a forward chevron.
            Icon(
                modifier = Modifier
                    .size(8.dp)
                    .rotate(180f),
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                tint = LocalExtendedColors.current.iconTint
            )
        }
    }
}
