/*
 * Renders one pose as a clickable card holding a cropped image, with its title and duration text
 * stacked below. Clicking the card passes the pose's id to onPoseClick, while the two texts below
 * the card are outside the clickable area. Colors come from the app's text color locals and fonts
 * from AppFontFamily.
 */
package app.pose

import androidx.compose.foundation.layout.Column
import typography.AppFontFamily
import ui.theme.colors.textColors
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * The Material Card overload that takes onClick is experimental, which is why the opt-in is
 * required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PoseScreen(
    modifier: Modifier = Modifier,
    state: PoseItemUiState,
    onPoseClick: (id: String) -> Unit
) {
    Column(modifier) {
        // The caller's modifier goes to the column once; the card and both texts fill its width.
        Card(
            onClick = { onPoseClick(state.id) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            elevation = 0.dp
        ) {
            // A null imageUrl is handed to AsyncImage unchanged; the image is fixed at 212dp tall,
            // cropped to fill, and marked decorative by the null content description.
            AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier.height(212.dp),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The title uses the primary text color in SemiBold 14sp, 10dp below the card.
        Text(
            text = state.title,
            modifier = Modifier.fillMaxWidth(),
            color = textColors.current.primary,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The duration uses the secondary text color in Medium 13sp, 4dp below the title, so it
        // reads as subordinate.
        Text(
            text = state.duration,
            modifier = Modifier.fillMaxWidth(),
            color = textColors.current.secondary,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 13.sp
            )
        )
    }
}
