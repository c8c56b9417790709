package app.filter.ui

import app.util.toSessionItem
import cj.i_2
import com.evrobex.android.yogacoach.features.sessionlist.SessionListViewModel
import kotlinx.coroutines.withContext

suspend fun onFilterChange(
    model: SessionListViewModel,
    selectedDifficulties: List<LengthFilter>,
    selectedTimes: List<LevelFilter>
) {
    // Reading the repository, filtering and mapping all run on model.ioDispatcher. Only the state
    // update runs back on the caller's context.
    val filtered = withContext(model.ioDispatcher) {
        model.repository.allSessions()
            .filter { it.type == model.type }
            .filter { session ->
                val mins = i_2.y(session.getTotalDuration()) / 60
                // An empty selection accepts every LengthFilter, so no session is excluded by
                // minutes.
                val difficultyList = if (selectedDifficulties.isEmpty()) {
                    LengthFilter.values().toList()
                } else {
                    selectedDifficulties
                }
                // Both range ends are inclusive, so a range of 10..20 accepts 10 and 20.
                difficultyList.any { it.range.first <= mins && mins <= it.range.last }
            }
            .filter { s ->
                val levels = if (selectedTimes.isEmpty()) LevelFilter.values().toList()
                else selectedTimes
                // This is matched against session level, with the same inclusive bounds and the
                // same empty-means-all rule.
                levels.any { l ->
                    l.range.first <= s.level && s.level <= l.range.last
                }
            }
            .map { toSessionItem(it, model.settings) }
    }
    // The title becomes the type name, and the filtered list fully replaces the previous items.
    model.updateUiState { currentState ->
        currentState.copy(
            title = model.type.name,
            items = filtered
        )
    }

}
