/*
 * Selects a header item by writing its index into the selected-index flow.
 */
package app.agenda.header

class HeaderItemClickCoroutine(private val viewModel: HeaderAgendaViewModel, private val itemIndex: Int) {
    suspend fun invoke() {
        viewModel.selectedIndex.mutableFlow.value = itemIndex
    }
}
