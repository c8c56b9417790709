/*
 * Tracks a steps-based daily goal for one goal date. Buckets fetched by StepsReminderSetup land in
 * stepsByMinutes, which feeds a clamped progress fraction and the boolean progress flow.
 * StepsDailyGoalSetup drives isComplete by writing goalReached. Nothing in these classes changes
 * those flows from their defaults until start() launches both setups, and the factory calls it
 * before returning the goal.
 */
package app.steps

import dailygoal.DailyGoal
import flows.mapState
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class StepsDailyGoal(
    goalDateFlow: MutableStateFlow<Int>,
    val stepsManager: StepsClientHolder,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val appLifecycleObserver: AppLifecycleObserver
) : DailyGoal {

    data class Data(
        val stepsByMinutes: List<Steps> = emptyList()
    )

    val goalDateFlow: StateFlow<Int> = goalDateFlow

    val stepsByMinutes = MutableStateFlow(Data())

    /**
     * totalSteps() of the buckets divided by 8000, then clamped: 4000 gives 0.5, and 10000 gives
     * 1.25, clamped to 1.
     */
    val stepsProgress: StateFlow<Float> = stepsByMinutes
        .mapState(scope) { data ->
            (data.stepsByMinutes.totalSteps().toFloat() / 8000)
                .coerceIn(0f, 1f)
        }

    val goalReached = MutableStateFlow(false)

    /**
     * True once stepsProgress reaches 1, which is at 8000 steps or more by the ratio above. The
     * getter maps stepsProgress anew on each access.
     */
    override val progress: StateFlow<Boolean>
        get() = stepsProgress.mapState(scope) {
            it >= 1f
        }

    override val isComplete: StateFlow<Boolean>
        get() = goalReached

    fun start() {
        scope.launch {
            StepsDailyGoalSetup(this@StepsDailyGoal).run()
        }

        scope.launch {
            StepsReminderSetup(this@StepsDailyGoal).run()
        }
    }

    class StepsDailyGoalFactory(
        calendarManager: Any,
        private val stepsManager: StepsClientHolder,
        private val appLifecycleObserver: AppLifecycleObserver,
        private val dispatcher: CoroutineDispatcher
    ) : DailyGoal.Factory {
        override suspend fun create(goalDate: Int): DailyGoal {
            val goal = StepsDailyGoal(
                MutableStateFlow(goalDate),
                stepsManager,
                CoroutineScope(coroutineContext),
                dispatcher,
                appLifecycleObserver
            )
            goal.start()
            return goal
        }
    }
}
