/*
 * Declares four factory getters, one for each of the agenda header, water intake, steps goals and
 * back-to-today button view models, which implementers supply when asked.
 */
package yoga.coaches

import app.agenda.header.HeaderAgendaViewModel
import app.agenda.header.BackToTodayButtonViewModel
import app.steps.goals.StepsGoalsViewModel
import app.ui.water.WaterIntakeViewModel

internal interface SessionActions {

    fun headerAgendaViewModelFactory(): HeaderAgendaViewModel.Factory

    fun waterIntakeViewModelFactory(): WaterIntakeViewModel.Factory

    fun stepsGoalsViewModelFactory(): StepsGoalsViewModel.Factory

    fun backToTodayButtonViewModelFactory(): BackToTodayButtonViewModel.Factory
}
