/*
 * Embeds StepsChart in Compose: the view is created once, and every update passes the current
 * steps to setSteps, which ignores an unchanged list.
 */
package app.steps.goals

import androidx.compose.runtime.Composable
import app.steps.StepsEntry
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun showStepsChart(modifier : Modifier = Modifier, steps : List<StepsEntry>) {
    AndroidView(
        { context -> StepsChart(context) },
        modifier,
        { it
            .setSteps(steps)
        }
    )
}
