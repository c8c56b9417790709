/*
 * Renders the journal list screen. JournalScreen sets the status and navigation bar look, collects
 * the view model's UI state and hands it to JournalContent, which draws each JournalItem in
 * PlanScaffold's lazy list. Headers become title text, and EmptyItem shows StepsScreen and
 * ShowWaterIntake side by side. A daily session shows as a large highlighted panel when active or
 * a shorter card when completed, and additional sessions scroll in a horizontal row. Every session
 * view reports clicks through the same onSessionClick callback.
 */
package app.journal.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.session.SessionState
import app.ui.compose2.SetStatusBarIcons
import app.ui.systembars.SetNavigationBarColor
import app.ui.plan.PlanScaffold
import app.ui.TitleText
import app.session.SessionCard
import app.session.HighlightedSessionPanel
import app.session.SessionPanel
import app.steps.goals.StepsScreen
import app.ui.water.ShowWaterIntake
import com.evrobex.android.yogacoach.features.journal.JournalViewModel

@Composable
fun JournalScreen(
    // The view model is bound to the current lifecycle owner when created here
    model: JournalViewModel = viewModel<JournalViewModel>().also {
        // This runs only when no model is passed, so a caller that supplies its own model must
        // bind it to a lifecycle itself.
        it.observeLifecycle(LocalLifecycleOwner.current)
    },
    onSessionClick: (String) -> Unit,
) {
    SetStatusBarIcons(isDark = true)
    SetNavigationBarColor(MaterialTheme.colors.background)
    // Each new uiState value recomposes the content with the fresh item list.
    val state by model.uiState.collectAsState()
    JournalContent(state, onSessionClick)
}

@Composable
fun JournalContent(
    state: JournalUIState,
    onSessionClick: (String) -> Unit,
) {
    // The imported items() extension works on a lazy list scope, so rows compose only as they
    // scroll into view.
    PlanScaffold {
        // Each item's text is its key, so the list must never hold two equal items, such as two
        // headers with the same title.
        items(
            items = state.itemsState,
            key = { it.toString() },
        ) { item ->
            when (item) {
                // EmptyItem is an object, so its key stays the same across recompositions.
                JournalItem.EmptyItem -> {
                    Row(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Both children have weight 1, so they split the width equally: on a 400dp
                        // screen, 400 − 40 padding − 16 gap = 344, giving 172dp each.
                        StepsScreen(modifier = Modifier.weight(1f))
                        ShowWaterIntake(modifier = Modifier.weight(1f))
                    }
                }
                is JournalItem.DailySession -> {
                    // Any SessionState other than active or completed draws nothing, though the
                    // item still takes its place in the list.
                    when (val session = item.sessionState) {
                        is SessionState.ActiveSession -> HighlightedSessionPanel(
                            session,
                            Modifier.fillMaxWidth().height(340.dp).padding(horizontal = 20.dp),
                            onSessionClick,
                        )
                        is SessionState.CompletedSession -> SessionCard(
                            session,
                            Modifier.fillMaxWidth().height(140.dp).padding(horizontal = 20.dp),
                            onSessionClick,
                        )
                        else -> Unit
                    }
                }
                is JournalItem.Header -> {
                    TitleText(item.title)
                }
                is JournalItem.AdditionalSessions -> {
                    // The row's height is fixed at 256dp. Three sessions scroll across 3×280 +
                    // 2×12 + 40 = 904dp of width.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().height(256.dp),
                        contentPadding = PaddingValues(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Sessions key by their text too, so each must be distinct within this
                        // row.
                        items(
                            items = item.sessionsStates,
                            key = { it.toString() },
                        ) { session ->
                            SessionPanel(session, Modifier.width(280.dp), onSessionClick)
                        }
                    }
                }
            }
        }
    }
}
