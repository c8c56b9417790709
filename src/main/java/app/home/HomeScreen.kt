package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.compose.sheet.BottomSheetNavigatorContent
import app.filter.ui.SessionFilterScreen
import app.filter.ui.SessionListScreen
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import app.journal.presentation.JournalScreen
import app.ui.BottomBarItem
import app.ui.BottomNavContent
import app.sessionplayer.SessionPlayerScreen
import app.settings.SettingsScreen
import app.ui.settings.SettingsMenu
import com.evrobex.android.yogacoach.R
import com.evrobex.android.yogacoach.features.journal.JournalViewModel
import library.LibraryRoute
import sessiondetails.SessionDetailsScreen
import util.findActivity
import yoga.domain.SessionType

/**
 * The app's home: the navigation host of the root graph (navigation.NavGraphs.root), which starts
 * on the Journal tab, under the bottom bar of the tabs (Journal, Library, Profile), with the modal
 * sheet that the filter destination opens in (BottomSheetNavigatorContent). A session, from the
 * Journal, the Library's favourites or a type's list, opens its details; the Profile's settings
 * button and header open Settings, whose B2B entry shows the code sheet. The details' Start opens
 * the session player, which goes back to them at the end or on a confirmed quit.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun HomeScreen() {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    val tabs = listOf(
        BottomBarItem("journal_screen", BottomBarItem.Screen(stringResource(R.string.Journal_title), Icons.Filled.DateRange)),
        BottomBarItem("library_screen", BottomBarItem.Screen(stringResource(R.string.Library_title), Icons.Filled.List)),
        BottomBarItem("profile_screen", BottomBarItem.Screen(stringResource(R.string.Profile_title), Icons.Filled.Person)),
    )
    val current by navController.currentBackStackEntryAsState()
    val openSession: (String) -> Unit = { navController.navigate("session_details_screen/$it") }
    BottomSheetNavigatorContent(bottomSheetNavigator) {
        Scaffold(
            bottomBar = {
                // The bar shows on the tabs only; the screens opened from them cover it.
                if (tabs.any { it.route == current?.destination?.route }) {
                    BottomNavigation(backgroundColor = MaterialTheme.colors.surface, content = BottomNavContent(tabs, current?.destination, navController))
                }
            },
        ) { padding ->
            NavHost(navController = navController, startDestination = "journal_screen", route = "root", modifier = Modifier.padding(padding)) {
                composable("journal_screen") {
                    // hiltViewModel: a destination's own default factory can't build the app's view models
                    JournalScreen(
                        model = hiltViewModel<JournalViewModel>().also { it.observeLifecycle(LocalLifecycleOwner.current) },
                        onSessionClick = openSession,
                    )
                }
                composable("library_screen") {
                    LibraryRoute(onCustomTrainingClick = { }, onCardClick = { navController.navigate("session_list_screen/$it") }, onSessionClick = openSession)
                }
                composable("profile_screen") {
                    val openSettings = { navController.navigate("settings_screen") }
                    SettingsMenu(onSettingsClick = openSettings, onMyProfileClick = openSettings)
                }
                composable("settings_screen") {
                    val activity = findActivity() as FragmentActivity
                    SettingsScreen(onBackClick = { navController.popBackStack() }, onB2BClick = remember(activity) { ShowSettingsSheetAction(activity) })
                }
                composable("session_list_screen/{type}", listOf(navArgument("type") { type = NavType.EnumType(SessionType::class.java) })) {
                    SessionListScreen(onBackClick = { navController.popBackStack() }, onFilterClick = { navController.navigate("session_filter_bottom_sheet") }, onSessionClick = openSession)
                }
                composable("session_details_screen/{id}") {
                    SessionDetailsScreen(onBackClick = { navController.popBackStack() }, onStartSession = { navController.navigate("session_player_screen/$it") })
                }
                composable("session_player_screen/{id}") {
                    SessionPlayerScreen(onBack = { navController.popBackStack() })
                }
                bottomSheet("session_filter_bottom_sheet") { entry ->
                    // The filter sheet shares its view model with the session list under it.
                    val listEntry = remember(entry) { navController.getBackStackEntry("session_list_screen/{type}") }
                    SessionFilterScreen(viewModel = hiltViewModel(listEntry), onValidateFilters = { navController.popBackStack() })
                }
            }
        }
    }
}
