/*
 * Holds composable route bodies that each take a scope, build one screen, and wire that screen's
 * callbacks to the small action classes in this package. Most callbacks are wrapped in remember
 * keyed on the scope, so the same handler instance is kept across recompositions until the scope
 * changes. EmptyAction and ShowSettingsSheetAction are passed without remember. Routes typed by
 * NavArgs get handlers typed to the same scope. The filter sheet route reaches back to the session
 * list's back stack entry so that it can share that entry's view model.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.currentActivity
import app.filter.ui.SessionFilterScreen
import app.filter.ui.SessionListNavArgs
import app.filter.ui.SessionListScreen
import app.journal.presentation.JournalScreen
import app.navigation2.SessionListDestination
import app.scope.BottomSheetScope
import app.scope.SharedScope
import app.sessionplayer.SessionPlayerNavArgs
import app.sessionplayer.SessionPlayerScreen
import app.settings.SettingsScreenPreview
import app.ui.settings.SettingsMenu
import com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel
import library.LibraryRoute
import sessiondetails.SessionDetailsNavArgs
import sessiondetails.SessionDetailsScreen

object NavGraphDestinations {
    /**
     * JournalScreen gets a single handler, JournalEventHandler, which is remembered per scope.
     */
    val singleCallbackRoute: @Composable (SharedScope<Unit>) -> Unit = { scope ->
        JournalScreen(
            onEvent = remember(scope) { JournalEventHandler(scope) }
        )
    }

    /**
     * onBack does nothing here. Selections go out as a SessionListRoute, and query strings go out
     * as a SessionDetailsRoute.
     */
    val dualCallbackRoute: @Composable (SharedScope<Unit>) -> Unit = { scope ->
        LibraryRoute(
            onBack = EmptyAction,
            onItemSelected = remember(scope) { ItemSelectHandler(scope) },
            onQueryChanged = remember(scope) { StringEventHandler(scope) }
        )

    }

    val twoActionRoute: @Composable (SharedScope<Unit>) -> Unit = { scope ->
        SettingsMenu(
            onClear = remember(scope) { ClearEventAction(scope) },
            onReset = remember(scope) { ResetEventAction(scope) }
        )
    }

    /**
     * Renders nothing when the current activity is not a FragmentActivity, because the settings
     * sheet action needs that activity's fragment manager.
     */
    val activityFragmentRoute: @Composable (SharedScope<Unit>) -> Unit = { scope ->
        (currentActivity() as? FragmentActivity)?.let { activity ->
            SettingsScreenPreview(
                onDismiss = remember(scope) { DismissAction(scope) },
                onSettings = ShowSettingsSheetAction(activity)
            )
        }
    }

    //<editor-fold desc="Actions by NavArgs">
    val actionPairRoute: @Composable (SharedScope<SessionDetailsNavArgs>) -> Unit = { scope ->
        SessionDetailsScreen(
            onBack = remember(scope) { SessionDetailsDismissAction(scope) },
            onQueryChanged = remember(scope) { SessionDetailsStringEventHandler(scope) }
        )
    }

    val singleActionRoute: @Composable (SharedScope<SessionPlayerNavArgs>) -> Unit = { scope ->
        SessionPlayerScreen(
            onBack = remember(scope) { SessionPlayerDismissAction(scope) }
        )
    }


    /**
     * onReset requests the filter bottom sheet, which depends on this screen's entry still being
     * on the back stack.
     */
    val tripleActionRoute: @Composable (SharedScope<SessionListNavArgs>) -> Unit = { scope ->
        SessionListScreen(
            onDismiss = remember(scope) { SessionListDismissAction(scope) },
            onReset = remember(scope) { SessionListResetEventAction(scope) },
            onQueryChanged = remember(scope) { SessionListStringEventHandler(scope) }
        )
    }
    //</editor-fold>

    val sessionFilterRoute: @Composable (BottomSheetScope<Unit>) -> Unit = { scope ->
        val navbackStackEntry = scope.backStackEntry()
        // The filter sheet shares its view model with the session list entry on the back stack.
        val parentEntry = remember(navbackStackEntry) {
            // Navigation's getBackStackEntry throws if no entry for SessionListDestination.route
            // is on the back stack, so this sheet must be opened above the session list. The
            // lookup runs again only when the sheet's own entry changes.
            scope.navController().getBackStackEntry(SessionListDestination.route)
        }
        val viewModel: SessionFilterViewModel = hiltViewModel(parentEntry)

        SessionFilterScreen(
            viewModel = viewModel,
            onDismiss = remember(scope) { DismissBottomSheetAction(scope) }
        )
    }
}
