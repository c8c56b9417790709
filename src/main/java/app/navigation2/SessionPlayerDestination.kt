/*
 * Registers the session player destination with a mandatory id path segment. f reads that id back
 * from a back stack entry. When rendered, it fills a dependency holder and passes the back-to-list
 * callback to the player screen.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.sessionplayer.SessionPlayerNavArgs
import sessionplayer.SessionPlayerScreen

internal object SessionPlayerDestination : Destination<SessionPlayerNavArgs> {

    override fun k() = "session_player_screen"

    @JvmField
    val route = k() + "/{id}"

    override fun a(): String = route
    override fun b(): List<e4.d_2> =
            listOf(
                    a0.g_2.V("id") {
                        // This cast is not checked at runtime, because generic types are erased.
                        @Suppress("UNCHECKED_CAST")
                        a.a = bh.b_2.l as e4.a0_2<Any?>
                    },
            )
    override fun e(): eh.b_2 = eh.b_2.c_2.a

    /**
     * id is read as a string. A null arguments bundle or a missing key throws instead of building
     * empty args.
     */
    override fun f(
            navBackStackEntry: e4.h_2
    ): SessionPlayerNavArgs =
            SessionPlayerNavArgs(
                    navBackStackEntry.r?.getString("id")
                            ?: throw RuntimeException(
                                    "'id' argument is mandatory, but was not present!"
                            )
            )

    @Composable
    override fun dh.b_2<SessionPlayerNavArgs>.h(
            dependenciesContainerBuilder: @Composable ch.a_2<SessionPlayerNavArgs>.() -> Unit
    ) {
        val dependencyHolder = remember { ch.b_2(this) }
        dependencyHolder.dependenciesContainerBuilder()

        SessionPlayerScreen(
                backToList = dependencyHolder.a(Function0::class),
        )
    }

    override fun d() = Unit
}
