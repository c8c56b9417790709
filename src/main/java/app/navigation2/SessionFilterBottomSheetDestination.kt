/*
 * Registers the session filter as a destination with no arguments, whose name and route are the
 * same fixed string. When rendered, it fills a dependency holder and then takes the view model and
 * the back callback from it.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel
import app.filter.ui.SessionFilterScreen

internal object SessionFilterBottomSheetDestination : Screen {

    override fun k() = "session_filter_bottom_sheet"
    override fun a() = "session_filter_bottom_sheet"
    override fun b(): List<e4.d_2> = emptyList()
    override fun e(): eh.b_2 = eh.b_2.b_3.a

    override fun f(navBackStackEntry: e4.h_2) = Unit

    @Composable
    override fun dh.b_2<Unit>.h(
            dependenciesContainerBuilder: @Composable ch.a_2<Unit>.() -> Unit
    ) {
        // remember keeps one holder for the life of this composition. The builder runs before the
        // lookups below so that they can use what it registered.
        val dependencyHolder = remember { ch.b_2(this) }
        dependencyHolder.dependenciesContainerBuilder()

        SessionFilterScreen(
            viewModel = dependencyHolder.a(SessionFilterViewModel::class),
            navigateBack = dependencyHolder.a(Function0::class),
        )
    }

    override fun d() = Unit
}
