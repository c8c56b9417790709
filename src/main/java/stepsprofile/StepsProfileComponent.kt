package stepsprofile

/** The entry point that hands out the factory of [StepsWeeklyProfileViewModel]. */
interface StepsProfileComponent {
    fun stepsWeeklyProfileViewModelFactory(): StepsWeeklyProfileViewModel.Factory
}
