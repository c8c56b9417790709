/*
 * Loads the previous, current and next week on the view model's dispatcher and publishes them as
 * the whole state. It then jumps to the default index without animation.
 */
package app.agenda.header

import agenda.AgendaDayItemProvider
import kotlinx.coroutines.withContext

internal suspend fun HeaderAgendaViewModel.loadAgenda(dataSource : AgendaDayItemProvider) {
    withContext(dispatcher) {
        val items = dataSource.provideWeek(-1) +
                dataSource.provideWeek(0) +
                dataSource.provideWeek(1)
        updateUiState { items }
        sendUiEffect(HeaderAgendaAction.ScrollTo(animate = false))
    }
}
