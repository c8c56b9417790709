/*
 * Effects for the header agenda; ScrollTo's index defaults to 7.
 */
package app.agenda.header

sealed class HeaderAgendaAction {
    data class ScrollTo(val index: Int = 7, val animate: Boolean) : HeaderAgendaAction()
}
