/*
 * Rebuilds the session list for new filter choices: loads every session, keeps those of the
 * model's session type whose duration and level fall in a selected range, maps them to session
 * states, then writes them and the type's name into the UI state.
 */
package app.filter.ui

import agenda2.allSessions
import app.common.toSessionState
import com.evrobex.android.yogacoach.features.sessionlist.SessionListViewModel
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

suspend fun onFilterChange(
    model: SessionListViewModel,
    selectedDifficulties: List<LengthFilter>,
    selectedTimes: List<LevelFilter>
) {
    // Reading the repository, filtering and mapping all run on model.dispatcher. Only the state
    // update runs back on the caller's context.
    val filtered = withContext(model.dispatcher) {
        allSessions(model.sessionRepository)
            .filter { it.type == model.sessionType }
            .filter { session ->
                val mins = session.getTotalDuration().roundToInt() / 60
                // An empty selection stands for every enum value, here and for levels below, yet a
                // session still passes only if some value's inclusive range holds it.
                val difficultyList = if (selectedDifficulties.isEmpty()) {
                    LengthFilter.values().toList()
                } else {
                    selectedDifficulties
                }
                difficultyList.any { it.range.first <= mins && mins <= it.range.last }
            }
            .filter { s ->
                val levels = if (selectedTimes.isEmpty()) LevelFilter.values().toList()
                else selectedTimes
                levels.any { l ->
                    l.range.first <= s.level && s.level <= l.range.last
                }
            }
            .map { toSessionState(it, model.resourcesProvider) }
    }
    model.updateUiState { currentState ->
        currentState.copy(
            title = model.sessionType.name,
            items = filtered
        )
    }

}
