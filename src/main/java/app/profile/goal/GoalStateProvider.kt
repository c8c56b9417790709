/*
 * Supplies the factory used to create a DailyGoalViewModel.
 */
package app.profile.goal

interface GoalStateProvider {
    fun dailyGoalViewModelFactory() : DailyGoalViewModel.Factory
}
