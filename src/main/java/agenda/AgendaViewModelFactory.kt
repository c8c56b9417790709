/*
 * Connects Compose's viewModel() call to a factory obtained from an AgendaThemeSource entry point.
 * create() finds the activity through the composer and builds the view model for this dayIndex and
 * goals list.
 */
package agenda

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dailygoal.DailyGoal
import util.entryPoint
import util.findActivity

class AgendaViewModelFactory(
    val composer: Composer,
    val goals: List<DailyGoal>,
    val dayIndex: Int
) :  ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val activity = composer.findActivity()
        // The `!!` throws if the composer finds no activity.
        val viewModelFactory = entryPoint(AgendaThemeSource::class.java, activity!!)
            .agendaDailyGoalViewModelFactory()

        return viewModelFactory.create(dayIndex, goals) as T
    }
}
