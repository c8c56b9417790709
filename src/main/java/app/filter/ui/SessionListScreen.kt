/*
 * Shows a list of sessions under a top bar whose filter button gets a small marker while filters
 * are active. SessionListScreen gets a list model and a filter model, collects their state flows,
 * and hands the current duration and level selections, with the list model, to onFilterChange
 * whenever either selection changes. SessionListContent holds no state of its own. It draws the
 * collected state and routes the back, filter and session-tap callbacks straight to the caller.
 */
package app.filter.ui

import androidx.compose.ui.res.painterResource
import com.evrobex.android.yogacoach.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.session.SessionPanel
import app.ui.TopBar
import app.ui.compose2.SetStatusBarIcons
import app.ui.window.applyWindowFlags
import com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel
import com.evrobex.android.yogacoach.features.sessionlist.SessionListViewModel
import androidx.compose.material.MaterialTheme as AppTheme

@Composable
fun SessionListScreen(
    model: SessionListViewModel = hiltViewModel<SessionListViewModel>().also {
        // Runs only when the caller passes no model; a model supplied by the caller is used as is
        // and is not registered with the lifecycle here.
        it.observeLifecycle(LocalLifecycleOwner.current)
    },
    filterModel: SessionFilterViewModel = hiltViewModel<SessionFilterViewModel>().also {
        it.observeLifecycle(LocalLifecycleOwner.current)
    },
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSessionClick: (String) -> Unit,
) {
    SetStatusBarIcons(isDark = false)
    // The window flags take the theme's background colour, the same colour the list below paints
    // behind its items.
    applyWindowFlags(MaterialTheme.colors.background)
    // Each new emission from the state flows below recomposes this function with the latest value.
    val uiState by model.uiState.collectAsState()
    val filterUiState by filterModel.uiState.collectAsState()

    val lengthFilters by filterModel.durations.collectAsState()
    val levelFilters by filterModel.levels.collectAsState()

    // Keyed on both selections, so the effect runs once on first composition and again whenever
    // either value changes, cancelling any run still in progress.
    LaunchedEffect(lengthFilters, levelFilters) {
        onFilterChange(model, lengthFilters, levelFilters)
    }

    // Only the active-filter flag from the filter model's state is used here; the session list
    // itself comes entirely from the list model.
    SessionListContent(
        state = uiState,
        hasActiveFilters = filterUiState.hasActiveFilters,
        onBackClick = onBackClick,
        onFilterClick = onFilterClick,
        onSessionClick = onSessionClick,
    )
}

@Composable
fun SessionListContent(
    state: SessionListUiState,
    hasActiveFilters: Boolean,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSessionClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            title = state.title,
            onBackClick = onBackClick,
            modifier = Modifier.fillMaxWidth(),
            content = {
                Box(contentAlignment = Alignment.TopEnd) {
                    IconButton(onClick = onFilterClick) {
                        Icon(
                            painter = painterResource(R.drawable.ic_filter),
                            contentDescription = "Filter",
                            tint = Color.Unspecified,
                        )
                    }
                    // Marks the filter button while filters are active
                    if (hasActiveFilters) {
                        // In the TopEnd-aligned Box the marker is 10dp square, inset 10dp from the
                        // button's top and end edges.
                        FilterDivider(modifier = Modifier.padding(10.dp).size(10.dp))
                    }
                }
            },
        )
        // The list takes the height left under the top bar. The navigation-bar padding keeps the
        // last panel clear of the system bar, and there is 20dp around the content and between
        // items.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .background(AppTheme.colors.background),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Each session's text is its item key, so equal sessions in one list would collide;
            // lazy-list keys must be unique.
            items(state.items, key = { it.toString() }) { session ->
                SessionPanel(
                    modifier = Modifier.fillMaxWidth().height(256.dp),
                    state = session,
                    onSessionClick = onSessionClick,
                )
            }
        }
    }
}
