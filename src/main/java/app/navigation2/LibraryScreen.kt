/*
 * Navigation destination for the library, taking no arguments. Its content fills a remembered
 * dependency holder through the caller's builder. It then takes a back callback and two String
 * callbacks from the holder and renders the library route.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ch.DependencyHolder
import ch.ScopeBuilder
import dh.SharedScope
import e4.NamedNavArgument
import e4.NavBackStackEntry
import eh.DestinationStyle

object LibraryScreen : Screen {
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    @Composable
    @Suppress("ktlint:standard:function-naming")
    override fun Content(scope: SharedScope<Unit>, dependenciesContainerBuilder: @Composable ScopeBuilder<Unit>.() -> Unit) {
        // Remembered, so recompositions reuse one holder for this scope.
        val dependencyHolder = remember { DependencyHolder(scope) }
        dependenciesContainerBuilder(dependencyHolder)
        // onSessionClick and onProgramClick are requested with the same type argument, so the
        // holder alone decides which function each one receives.
        library.LibraryRoute(
            onBackClick = dependencyHolder.get<Function0<Unit>>(),
            onSessionClick = dependencyHolder.get<Function1<String, Unit>>(),
            onProgramClick = dependencyHolder.get<Function1<String, Unit>>()
        )
    }

    /**
     * Route and baseRoute are equal because there is no query argument to template.
     */
    override val route: String
        get() = "library_screen"

    override fun initialize() {}

    override val baseRoute: String
        get() = "library_screen"
}
