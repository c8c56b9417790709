/*
 * Supplies the factory used to create the agenda's daily-goal view models.
 */
package agenda

import app.agenda.header.AgendaDailyGoalViewModel

interface AgendaThemeSource {
    fun agendaDailyGoalViewModelFactory(): AgendaDailyGoalViewModel.Factory
}
