/*
 * Holds the fixed pieces of the session details screen as stored composable lambdas: a tall
 * spacer, section titles read from string resources, divider spacers and the start button content.
 * Item lambdas take LazyItemScope so they can be passed straight to lazy list item calls, while
 * the start button takes RowScope for use inside a row-shaped slot.
 */
package sessiondetails

import androidx.compose.foundation.layout.Row
import app.compose.sheet.AppSheetSurface
import typography.AppTextStyle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrobex.android.yogacoach.R

object SessionDetailsLambdas {

    /**
     * Leaves 40 dp of vertical room within the list.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
    }

    val descriptionTitleItem: @Composable LazyItemScope.() -> Unit = {
        SessionDetailsText(text = stringResource(id = R.string.Session_section_description_title))
    }

    /**
     * dividerItem and emptyDividerItem have the same body, so changing one does not change the
     * other.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer()
    }

    val equipmentTitleItem: @Composable LazyItemScope.() -> Unit = {
        SessionDetailsText(text = stringResource(id = R.string.Session_section_equipment_title))
    }

    val emptyDividerItem: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer()
    }

    val posesTitleItem: @Composable LazyItemScope.() -> Unit = {
        SessionDetailsText(text = stringResource(id = R.string.Library_section_poses_title))
    }

    /**
     * Lays out a 36 dp white surface holding a 12 dp play icon, then the white start label in 16
     * sp semibold text, with both centered vertically.
     */
    val startButtonItem: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppSheetSurface(
                iconRes = R.drawable.ic_play,
                contentColor = Color(0xFF6437ED),
                size = 36.dp,
                color = Color.White,
                iconSize = 12.dp
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.Session_action_start),
                color = Color.White,
                style = AppTextStyle.copy(fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
            )
        }
    }
}
