package app.steps.goals

import androidx.compose.runtime.Composable
import app.steps.StepsEntry
import o0.h_2
import t.n1_2
import t0.t_2

/**
 * Hands the steps list straight to the real chart.
 */
val stepsChartPreviewLambda: @Composable (modifier: h_2, steps: List<StepsEntry>) -> Unit = @Composable { modifier, steps -> showStepsChart(modifier, steps) }

/**
 * The steps list is ignored; only the modifier shapes the placeholder.
 */
val goalCardPreviewLambda: @Composable (modifier: h_2, steps: List<StepsEntry>) -> Unit  = { modifier, _ -> t.g_2.a(n1_2.h(n1_2.g(a0.g_2.n(modifier, t_2.d)), 80)) }

/**
 * Preview of a count below its goal with no chart data.
 */
private val stepsGoalCardPreviewLambda: @Composable () -> Unit = @Composable {
    StepsGoalCard(
            n1_2.k(n1_2.l(h_2), 160), StepsGoalsUiState(
                stepsCount = "5970",
                stepsCountGoal = "/8000",
                steps = emptyList(),
                text = "You need to walk 2,2km to be perfect"
            ),
        goalCardPreviewLambda
        )
}

val goalEmptyPreviewLambda: @Composable (modifier: h_2, steps: List<StepsEntry>) -> Unit = { modifier, _ -> t.g_2.a(n1_2.h(n1_2.g(a0.g_2.n(modifier, t_2.d)), 80)) }

/**
 * Preview of the no-permission state; all other fields keep their defaults.
 */
private val stepsGoalEmptyPreviewLambda: @Composable () -> Unit = @Composable {
    StepsGoalCard(
        n1_2.k(n1_2.l(h_2), 160), StepsGoalsUiState(
            hasPermission = false,
            text = "Pour calculer vos pas, veuillez activer Google Fit"
        ),
        goalEmptyPreviewLambda
    )
}
