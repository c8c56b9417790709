/*
 * Composable lambdas for previewing the steps chart and goal card. The chart lambda draws the real
 * chart through showStepsChart. The goal lambdas ignore the steps list and draw a light gray,
 * full-width, 80 dp placeholder box. The private previews call StepsChart with a 160 dp wide
 * modifier, a sample StepsGoalsUiState and one of those placeholders.
 */
package app.steps.goals

import androidx.compose.runtime.Composable
import app.steps.StepsEntry
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val stepsChartPreviewLambda: @Composable (modifier: Modifier, steps: List<StepsEntry>) -> Unit = @Composable { modifier, steps -> showStepsChart(modifier, steps) }

val goalCardPreviewLambda: @Composable (modifier: Modifier, steps: List<StepsEntry>) -> Unit  = { modifier, _ -> Box(modifier.background(Color.LightGray).fillMaxWidth().height(80.dp)) }

private val stepsGoalCardPreviewLambda: @Composable () -> Unit = @Composable {
    // Sample with count and goal strings set and an empty steps list.
    StepsChart(
            Modifier.width(160.dp), StepsGoalsUiState(
                stepsCount = "5970",
                stepsCountGoal = "/8000",
                steps = emptyList(),
                text = "You need to walk 2,2km to be perfect"
            ),
        goalCardPreviewLambda
        )
}

val goalEmptyPreviewLambda: @Composable (modifier: Modifier, steps: List<StepsEntry>) -> Unit = { modifier, _ -> Box(modifier.background(Color.LightGray).fillMaxWidth().height(80.dp)) }

private val stepsGoalEmptyPreviewLambda: @Composable () -> Unit = @Composable {
    // Sample with hasPermission false; count, goal and steps keep their empty defaults.
    StepsChart(
        Modifier.width(160.dp), StepsGoalsUiState(
            hasPermission = false,
            text = "Pour calculer vos pas, veuillez activer Google Fit"
        ),
        goalEmptyPreviewLambda
    )
}
