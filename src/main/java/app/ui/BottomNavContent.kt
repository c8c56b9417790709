package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import ui.theme.colors.extendedColors as LocalExtendedColors

/**
 * Content of the bottom nav bar.
 * Automatically checks each item's selected state and styles it accordingly.
 */
internal fun BottomNavContent(
    items: List<BottomBarItem>,
    selectedItem: NavDestination?,
    navController: NavHostController,
): @Composable RowScope.() -> Unit = {
    for (item in items) {

        // the bottom bar item is selected if its route matches the current destination OR it
        // is part of the current (sub)graph. this allows bottom bar items to still highlight
        // even if they don't have a screen that represents them.
        val selected = selectedItem
            ?.hierarchy
            ?.any { it.route == item.route } == true

        // A null selectedItem leaves every item unselected, because the null-safe chain yields
        // null, which is not equal to true.
        BottomNavigationItem(
            selected = selected,
            onClick = {
                if (!selected) {
                    // Tapping the already selected item does nothing, and launchSingleTop stops a
                    // repeat navigation from stacking a second copy of a destination already on
                    // top.
                    navController.navigate(item.route) { launchSingleTop = true }
                }
            },
            icon = {
                Icon(contentDescription = item.screen.title, imageVector = item.screen.iconVector)
            },
            label = {
                Text(text = item.screen.bottomNavLabel, maxLines = 1, overflow = TextOverflow.Ellipsis)
            },
            selectedContentColor = MaterialTheme.colors.onSurface,
            unselectedContentColor = LocalExtendedColors.current.blue,
        )
    }
}
