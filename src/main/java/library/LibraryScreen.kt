/*
 * Builds the library screen. LibraryRoute gets the view model, collects its UI state and passes a
 * plain value to the stateless LibraryScreen. LibraryScreen shows a title bar above a lazy list in
 * which SectionItemContent draws each entry from its index. One LazyListState goes to both the bar
 * and the list.
 */
package library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.TitleBarWithLazyListState
import com.evrobex.android.yogacoach.R
import com.evrobex.android.yogacoach.features.library.LibraryViewModel
import yoga.domain.SessionType
import androidx.compose.ui.res.stringResource
import androidx.compose.material.MaterialTheme as AppTheme

@Composable
fun LibraryScreen(
    state: LibraryUIState,
    scrollState: LazyListState,
    onCustomTrainingClick: () -> Unit,
    onCardClick: (SessionType) -> Unit,
    onSessionClick: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // This receives the same scrollState as the LazyColumn below, so the bar can follow the
        // list's scroll position.
        TitleBarWithLazyListState(
            title = stringResource(R.string.Library_title),
            modifier = Modifier.fillMaxWidth(),
            scrollState = scrollState
        )
        val colors = AppTheme.colors
        val itemsList = state.itemsState
        LazyColumn(
            modifier = Modifier.background(colors.background).fillMaxSize(),
            contentPadding = PaddingValues(top = 4.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            state = scrollState
        ) {

            // Each item's text is its key, so the list must never hold two equal items, because
            // LazyColumn rejects duplicate keys.
            items(
                itemsList.size,
                key = { itemsList[it].toString() }) {

                // SectionItemContent gets the whole list and the index instead of the item, and it
                // does the lookup itself.
                SectionItemContent(it, itemsList, onCardClick, onSessionClick)
            }
        }
    }
}


@Composable
fun LibraryRoute(
    model: LibraryViewModel = hiltViewModel<LibraryViewModel>().also {
        // This runs only when no model is passed, and it ties the view model to the current
        // lifecycle owner.
        it.observeLifecycle(LocalLifecycleOwner.current)
    },
    onCustomTrainingClick: () -> Unit,
    onCardClick: (SessionType) -> Unit,
    onSessionClick: (String) -> Unit
) {
    // collectAsState recomposes this route each time a new UI state is emitted.
    val state = model.uiState.collectAsState()

    LibraryScreen(
        state = state.value,
        scrollState = rememberLazyListState(),
        onCustomTrainingClick = onCustomTrainingClick,
        onCardClick = onCardClick,
        onSessionClick = onSessionClick
    )
}
