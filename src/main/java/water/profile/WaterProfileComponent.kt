package water.profile

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * An entry point used to instantiate [WaterWeeklyProfileViewModel].
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface WaterProfileComponent {

    /**
     * Lets non-injected code reach the assisted factory from an activity.
     */
    fun viewModelFactory(): WaterWeeklyProfileViewModel.Factory
}
