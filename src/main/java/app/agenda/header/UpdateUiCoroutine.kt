package app.agenda.header

import agenda.AgendaDayState

class UpdateUiCoroutine(private val viewModel: HeaderAgendaViewModel) {
    suspend fun invoke(){
        // The new list is built from the current state before the update is applied.
        val items = viewModel.uiState.value.map { item ->
            val newDayState = when(item.dateDelta) {
                // Selection is checked before today, so a selected today (dateDelta 0) shows
                // Selected rather than Highlighted.
                viewModel.selectedIndex.flow.value -> AgendaDayState.Selected
                0 -> AgendaDayState.Highlighted
                else -> AgendaDayState.Default
            }
            item.copy(state = newDayState)
        }
        viewModel.updateUiState { items }
    }
}
