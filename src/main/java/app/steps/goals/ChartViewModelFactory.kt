/*
 * Adapts StepsGoalsViewModel.Factory to ViewModelProvider.Factory, creating every requested view
 * model through provider.create().
 */
package app.steps.goals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChartViewModelFactory(private val provider: StepsGoalsViewModel.Factory) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.create() as T
    }
}
