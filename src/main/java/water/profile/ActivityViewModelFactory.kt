package water.profile

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import util.findActivity
import dagger.hilt.android.EntryPointAccessors

/**
 * A factory that instantiates [WaterWeeklyProfileViewModel] through the [WaterProfileComponent] entry point.
 */
class ActivityViewModelFactory(
    private val composer: Composer
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The composition must sit inside an activity; a null result throws at the assertion
        // below.
        val activity = composer.findActivity()
        // We use a custom EntryPoint to inject dependencies here
        val factory = EntryPointAccessors
            .fromActivity(activity!!, WaterProfileComponent::class.java)
        // modelClass is ignored and the result cast unchecked, so this factory only suits
        // WaterWeeklyProfileViewModel.
        return factory.viewModelFactory().create() as T
    }
}
