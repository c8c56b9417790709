/*
 * Navigation destination for session details, the one destination here with an argument. Its route
 * template declares an id query parameter with an empty default. argsFrom reads that parameter
 * back from the back stack entry into SessionDetailsNavArgs, and SessionDetailsRoute fills in the
 * template. Content fills a remembered dependency holder and passes back and session-click
 * callbacks to the UI.
 */
package app.navigation2

import a0.navArgument
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bh.Uri2
import ch.DependencyHolder
import ch.ScopeBuilder
import dh.SharedScope
import e4.NamedNavArgument
import e4.NavBackStackEntry
import eh.DestinationStyle
import sessiondetails.SessionDetailsNavArgs

object SessionDetailsScreen : Destination<SessionDetailsNavArgs> {
    /**
     * The {id} placeholder must match the navArgument name and the key that argsFrom reads.
     */
    override val route = "session_details_screen?id={id}"

    @Suppress("ktlint:standard:function-naming")
    @Composable
    override fun Content(
        scope: SharedScope<SessionDetailsNavArgs>,
        dependenciesContainerBuilder: @Composable (ScopeBuilder<SessionDetailsNavArgs>.() -> Unit),
    ) {
        val dependencyHolder = remember { DependencyHolder(scope) }
        dependenciesContainerBuilder(dependencyHolder)
        // Fully qualified to reach the UI composable that shares this object's name.
        sessiondetails.SessionDetailsScreen(
            onBackClick = dependencyHolder.get<Function0<Unit>>(),
            onSessionClick = dependencyHolder.get<Function1<String, Unit>>()
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") {
                type = Uri2.stringType
                // An empty default makes id optional in the template.
                defaultValue = ""
            }
        )

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Throws RuntimeException when the entry has no arguments bundle or no id string in it.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): SessionDetailsNavArgs {
        return SessionDetailsNavArgs(
            navBackStackEntry.arguments?.getString("id")
                ?: throw RuntimeException("'id' argument is not mandatory and not nullable but was not present!")
        )
    }

    override fun initialize() {}

    /**
     * Must equal the template's prefix before the query, because SessionDetailsRoute builds routes
     * from it.
     */
    override val baseRoute: String
        get() = "session_details_screen"
}
