package app.compose.sheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

/**
 * Hosts [content] in a modal bottom sheet layout driven by [bottomSheetNavigator],
 * with rounded top corners and the theme background as sheet color.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun BottomSheetNavigatorContent(
    bottomSheetNavigator: BottomSheetNavigator,
    content: @Composable () -> Unit
) {
    // Destinations shown by bottomSheetNavigator appear as a modal sheet over content. Only the
    // top corners are rounded, since the sheet sits against the bottom screen edge.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape           = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = MaterialTheme.colors.background,
        content              = content
    )
}
