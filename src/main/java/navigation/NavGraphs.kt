/*
 * Builds a fixed graph tree: a root graph with four top-level destinations and two nested graphs,
 * one for the session list and one for a single session.
 */
package navigation

import app.navigation2.JournalScreen
import app.navigation2.LibraryScreen
import app.navigation2.ProfileScreen
import app.navigation2.SessionDetailsScreen
import app.navigation2.SessionFilterBottomSheetDestination
import app.navigation2.SessionListDestination
import app.navigation2.SessionPlayerDestination
import app.navigation2.SettingsDestination

object NavGraphs {

    val root: NavGraph

    val sessionList = NavGraph(
        route = "session_list",
        startDestination = SessionListDestination,
        destinations = listOf(
            SessionFilterBottomSheetDestination,
            SessionListDestination
        )
    )

    val session = NavGraph(
        route = "session",
        startDestination = SessionDetailsScreen,
        destinations = listOf(
            SessionPlayerDestination,
            SessionDetailsScreen
        )
    )

    /**
     * Property initializers and init run in textual order, so sessionList and session already
     * exist here. Moving this block above them would put nulls into nestedNavGraphs.
     */
    init {
        root = NavGraph(
            route = "root",
            startDestination = JournalScreen,
            destinations = listOf(
                JournalScreen,
                LibraryScreen,
                ProfileScreen,
                SettingsDestination
            ),
            nestedNavGraphs = listOf(
                sessionList,
                session,
            )
        )
    }

}
