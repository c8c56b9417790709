package app.steps.goals

import androidx.compose.runtime.Composable
import app.steps.StepsEntry
import c2.c_2
import o0.h_2

@Composable
fun showStepsChart(modifier : h_2 = h_2, steps : List<StepsEntry>) {
    // setSteps ignores an equal list, so calling it again with the same data is cheap.
    c_2.a(
        { context -> StepsChart(context) },
        modifier,
        { it
            .setSteps(steps)
        }
    )
}
