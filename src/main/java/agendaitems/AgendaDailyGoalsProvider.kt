package agendaitems

import dailygoal.DailyGoal

/** The daily goals of a day (water, steps, then the simple goal), made for its day offset. */
class AgendaDailyGoalsProvider(
    private val waterGoal: DailyGoal.Factory,
    private val stepsGoal: DailyGoal.Factory,
    private val simpleGoal: DailyGoal.Factory,
) {
    suspend fun getDailyGoals(dayOffset: Int): List<DailyGoal> =
        listOf(waterGoal, stepsGoal, simpleGoal).map { it.create(dayOffset) }
}
