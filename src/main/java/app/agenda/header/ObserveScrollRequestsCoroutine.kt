/*
 * Turns every scroll request into an animated scroll to the default index.
 */
package app.agenda.header

internal suspend fun HeaderAgendaViewModel.observeScrollRequests() {
    scrollRequests.collect {
        sendUiEffect(HeaderAgendaAction.ScrollTo(animate = true))
    }
}
