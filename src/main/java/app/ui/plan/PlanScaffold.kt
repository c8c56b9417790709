/*
 * Lays out a plan screen as a column: a title bar fed by the model's title, then a box filling the
 * remaining height that stacks an agenda header over the caller's lazy list. The default model
 * comes from hiltViewModel, scoped to the owner that currentViewModelStoreOwner resolves, and it
 * fails with an error when no owner is found. The model is handed the current lifecycle owner
 * through observeLifecycle. The caller supplies only the list rows through items.
 */
package app.ui.plan

import androidx.compose.foundation.background
import ui.theme.colors.extendedColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.agenda.header.AgendaHeaderScreen
import app.ui.TitleBarWithLazyListState
import app.ui.viewmodel.currentViewModelStoreOwner
import com.evrobex.library.coach.ui.plan.PlanScaffoldViewModel

/**
 * Scaffold for plan screens: a title bar above a lazy list filled by [items].
 */
@Composable
fun PlanScaffold(
    model: PlanScaffoldViewModel = hiltViewModel<PlanScaffoldViewModel>(
        checkNotNull(currentViewModelStoreOwner()) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    ).also { it.observeLifecycle(LocalLifecycleOwner.current) },
    items: LazyListScope.() -> Unit
) {
    // collectAsState recomposes the scaffold on each new state. Only title is read.
    val uiState by model.uiState.collectAsState()

    // The same state object is passed to both the title bar and the LazyColumn, so the bar sees
    // the list's scroll position.
    val listState = rememberLazyListState()

    // Taken from a singleton object, so the same lambda instance is passed to the title bar on
    // every recomposition.
    val lambda: @Composable () -> Unit = ScaffoldLambdas.scaffoldLambda
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        TitleBarWithLazyListState(
            title = uiState.title,
            scrollState = listState,
            extraRow = lambda
        )


        // weight(1f) gives this box all the height left below the title bar.
        Box(
            modifier = Modifier.weight(1.00f),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so AgendaHeaderScreen, the later child, is painted over it.
            LazyColumn(
                modifier = Modifier
                    .background(color = extendedColors.current.homeBackground)
                    .fillMaxSize(),

                state = listState,
                contentPadding = PaddingValues(
                    top = 4.dp,
                    bottom = 20.dp
                ),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = { items() }
            )
            // Centred by the box's contentAlignment, with 20 dp of padding, on top of the list.
            AgendaHeaderScreen(
                modifier = Modifier
                    .padding(20.dp)
                    .wrapContentSize()
            )
        }

    }
}
