/*
 * Registers the session list destination with an optional type query argument that defaults to
 * Hatha. f rebuilds the typed arguments from a back stack entry. When rendered, it fills a
 * dependency holder before it hands three callbacks to the list screen.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import yoga.domain.SessionType
import navtype.sessionTypeNavType
import app.filter.ui.SessionListNavArgs
import app.filter.ui.SessionListScreen

internal object SessionListDestination : Destination<SessionListNavArgs> {

    override fun k() = "session_list_screen"

    @JvmField
    val route = k() + "?type={type}"

    override fun a(): String = route
    override fun b(): List<e4.d_2> =
            listOf(
                    a0.g_2.V("type") {
                        a.a = sessionTypeNavType
                        // default value, also marked as present on the argument builder
                        b = SessionType.Hatha
                        a.b = SessionType.Hatha
                        a.c = true
                    },
            )
    override fun e(): eh.b_2 = eh.b_2.c_2.a

    /**
     * A null bundle or an absent key gives null, which leads to the throw. If a value of another
     * type is stored, the cast to SessionType? fails with a ClassCastException instead.
     */
    override fun f(navBackStackEntry: e4.h_2): SessionListNavArgs =
            SessionListNavArgs(
                    navBackStackEntry.r?.getSerializable("type") as SessionType?
                            ?: throw RuntimeException(
                                    "'type' argument is not mandatory and not nullable but was not present!"
                            ),
            )

    @Composable
    override fun dh.b_2<SessionListNavArgs>.h(
            dependenciesContainerBuilder: @Composable ch.a_2<SessionListNavArgs>.() -> Unit
    ) {
        // This follows the same order as the other destinations: one remembered holder, filled by
        // the builder before any lookup.
        val dependencyHolder = remember { ch.b_2(this) }
        dependencyHolder.dependenciesContainerBuilder()

        SessionListScreen(
                listNavigation = dependencyHolder.a(Function0::class),
                presentFilter = dependencyHolder.a(Function0::class),
                goBack = dependencyHolder.a(Function1::class),
        )
    }

    override fun d() = Unit
}
