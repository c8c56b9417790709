/*
 * Gets the view model factory from the activity's StepsProfileComponent entry point, ties the
 * model to the current lifecycle, and draws each week it publishes in a GoalCard.
 */
package app.steps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.profile.GoalCard
import com.evrobex.android.yogacoach.R
import stepsprofile.StepsProfileComponent
import stepsprofile.StepsWeeklyProfileViewModel
import ui.theme.colors.extendedColors
import util.entryPoint
import util.findActivity

/** The Profile tab's weekly steps card: this week's steps against the daily goal of 8000. */
@Composable
fun StepsProfileRoute(modifier: Modifier = Modifier) {
    // findActivity()!! means this route must be composed inside an activity.
    val factory = entryPoint(StepsProfileComponent::class.java, findActivity()!!).stepsWeeklyProfileViewModelFactory()
    // The factory runs only when the view model store has no such model yet; later recompositions
    // get the same instance.
    val model: StepsWeeklyProfileViewModel = viewModel(factory = viewModelFactory { initializer { factory.create() } })
    model.observeLifecycle(LocalLifecycleOwner.current)
    val week by model.uiState.collectAsState()
    val goal = 8000
    // One goal value feeds both the bar target and its label, so the two cannot disagree.
    GoalCard(
        modifier = modifier,
        values = week.map { it.toFloat() },
        iconRes = R.drawable.ic_steps,
        titleRes = R.string.steps_title,
        targetSteps = goal.toFloat(),
        goalString = goal.toString(),
        color = extendedColors.current.green,
    )
}
