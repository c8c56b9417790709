package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One tab of the bottom bar (BottomNavContent): the route a tap opens, and what the tab shows.
 */
class BottomBarItem(val route: String, val screen: Screen) {

    class Screen(val title: String, val iconVector: ImageVector, val bottomNavLabel: String = title)
}
