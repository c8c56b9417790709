/*
 * Registers the settings screen as a destination with no arguments, whose name and route are the
 * same fixed string. When rendered, it fills a dependency holder, then takes the back and
 * open-filter callbacks from it.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import settings.SettingsScreenPreview

internal object SettingsDestination : Screen {

    override fun k() = "settings_screen"
    override fun a() = "settings_screen"
    override fun b(): List<e4.d_2> = emptyList()
    override fun e(): eh.b_2 = eh.b_2.c_2.a

    override fun f(navBackStackEntry: e4.h_2) = Unit

    @Composable
    override fun dh.b_2<Unit>.h(
            dependenciesContainerBuilder: @Composable ch.a_2<Unit>.() -> Unit
    ) {
        // remember keeps this holder across recompositions, and the builder fills it before the
        // lookups below.
        val dependencyHolder = remember { ch.b_2(this) }
        dependencyHolder.dependenciesContainerBuilder()

        SettingsScreenPreview(
                navigateBack = dependencyHolder.a(Function0::class),
                navigateToFilter = dependencyHolder.a(Function0::class),
        )
    }

    override fun d() = Unit
}
