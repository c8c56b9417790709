/*
 * Navigation destination for the profile area, taking no arguments. Its content fills a remembered
 * dependency holder through the caller's builder. It then passes two no-argument callbacks from
 * the holder to the settings menu.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.settings.SettingsMenu
import ch.DependencyHolder
import ch.ScopeBuilder
import dh.SharedScope
import e4.NamedNavArgument
import e4.NavBackStackEntry
import eh.DestinationStyle

object ProfileScreen : Screen {
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    @Composable
    @Suppress("ktlint:standard:function-naming")
    override fun Content(scope: SharedScope<Unit>, dependenciesContainerBuilder: @Composable (ScopeBuilder<Unit>.() -> Unit)) {
        val dependencyHolder = remember { DependencyHolder(scope) }
        dependenciesContainerBuilder(dependencyHolder)
        // Both callbacks are passed by position and requested with the same type, so their order
        // here is what decides their roles in SettingsMenu.
        SettingsMenu(
            dependencyHolder.get<Function0<Unit>>(),
            dependencyHolder.get<Function0<Unit>>()
        )
    }

    /**
     * Route and baseRoute are equal because there is no query argument to template.
     */
    override val route: String
        get() = "profile_screen"

    override fun initialize() {}

    override val baseRoute: String
        get() = "profile_screen"
}
