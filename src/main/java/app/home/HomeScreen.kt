package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.journal.presentation.JournalScreen
import com.evrobex.android.yogacoach.features.journal.JournalViewModel

/**
 * The app's home: the navigation host of the root graph (navigation.NavGraphs.root), which starts
 * on the Journal tab. Only the Journal destination builds so far; the root graph's other
 * destinations (Library, Profile, Settings, the session list and the session graph) join it as
 * their screens come into the build, and a session tap then opens its details there.
 */
@Composable
fun HomeScreen() {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "journal_screen", route = "root") {
        composable("journal_screen") {
            // hiltViewModel: a destination's own default factory can't build the app's view models
            JournalScreen(
                model = hiltViewModel<JournalViewModel>().also { it.observeLifecycle(LocalLifecycleOwner.current) },
                onSessionClick = { },
            )
        }
    }
}
