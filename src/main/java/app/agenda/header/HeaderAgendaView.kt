/*
 * Shows the header agenda as a horizontal row of day items. The view model comes from a factory on
 * the activity's Hilt entry point. Its state list drives the row's items, and its ScrollTo effects
 * move the row, with or without animation. The row's own measured width sets the side padding and
 * the gaps between items.
 */
package app.agenda.header

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import agenda.AgendaDayItem
import agenda.Dimens
import agenda.createConfig
import app.viewmodel.observeUiEffect
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import yoga.coaches.SessionActions

@Suppress("UNCHECKED_CAST")
@Composable
internal fun HeaderAgendaView(
    modifier: Modifier = Modifier,
) {

    // Throws a ClassCastException if composed under a context that is not an Activity.
    val context = LocalContext.current as Activity

    val entryPoint = EntryPointAccessors.fromActivity(context, SessionActions::class.java)
    val factory = entryPoint.headerAgendaViewModelFactory()

    val viewModel = viewModel<HeaderAgendaViewModel>(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory only ever yields what createViewModel
            // returns.
            return factory.createViewModel() as T
        }
    })
    viewModel.observeLifecycle(LocalLifecycleOwner.current)

    val scrollState = rememberLazyListState()

    val uiState by viewModel.uiState.collectAsState()

    val config = createConfig()

    val coroutineScope = rememberCoroutineScope()

    val density = LocalDensity.current
    // Placeholder until the row is first measured, when onSizeChanged overwrites it.
    var itemWidth by remember { mutableStateOf(20.dp) }

    viewModel.observeUiEffect { event ->
        when (event) {
            is HeaderAgendaAction.ScrollTo -> {
                // Scrolling suspends, so it runs in the composition's scope and is cancelled if
                // the view leaves composition.
                coroutineScope.launch {
                    if (event.animate) {
                        scrollState.animateScrollToItem(event.index)
                    } else {
                        scrollState.scrollToItem(event.index)
                    }
                }
            }
        }
    }

    LazyRow(
        modifier = modifier
            .onSizeChanged { size ->
                val itemWidthPx = size.width
                itemWidth = with(density) {
                    // Sets aside Dimens.spacing dp for each of seven items and splits the rest
                    // into 14 units: one unit of padding at each end and two for each of six gaps.
                    // If Dimens.spacing were 40, a 420 dp row gives (420 - 280) / 14 = 10 dp.
                    itemWidthPx.toDp().minus((Dimens.spacing * 7).dp).div(14)
                }
            },
        state = scrollState,
        contentPadding = PaddingValues(horizontal = itemWidth),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(itemWidth * 2),
    ) {
        items(uiState.size) { index ->
            val item = uiState[index]
            AgendaDayItem(
                modifier = Modifier,
                state = item,
                config = config,
                onClick = viewModel::onItemClick
            )
        }
    }
}
