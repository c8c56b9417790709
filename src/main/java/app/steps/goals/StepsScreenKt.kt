/*
 * StepsScreen looks up StepsGoalsViewModel.Factory through an entry point on the hosting activity
 * and wraps it in ChartViewModelFactory. It then obtains the view model scoped to the current
 * ViewModelStoreOwner and collects its uiState. StepsChart fades in or out with state.visible.
 * StepsChart draws a 260dp card: a title row, then either the counts with a caller-supplied chart
 * or a clickable icon, chosen by hasPermission, and summary text below a guideline. onBack reaches
 * only the icon's click handler.
 */
package app.steps.goals

import androidx.compose.animation.AnimatedVisibility
import typography.AppFontFamily
import ui.theme.colors.textColors
import ui.theme.colors.extendedColors
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.steps.StepsEntry
import com.evrobex.android.yogacoach.R
import util.entryPoint
import util.findActivity
import yoga.coaches.SessionActions
import ui.theme.colors.extendedColors as LocalExtendedColors

@Composable
fun StepsScreen(modifier: Modifier = Modifier, onBack: () -> Unit = {}) {
    // The double-bang throws if no activity is found, because the entry point lookup needs the
    // activity as its context.
    val context = findActivity()!!
    val factory: StepsGoalsViewModel.Factory = entryPoint(
        SessionActions::class.java,
        context
    ).stepsGoalsViewModelFactory()
    val vmFactory = ChartViewModelFactory(factory)
    // Fails with IllegalStateException and the given message when no owner is provided, since the
    // view model must be scoped to a store owner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided " + "via LocalViewModelStoreOwner" }
    // For a given owner, viewModel returns the instance already stored there, so vmFactory is only
    // used the first time.
    val localViewModel: StepsGoalsViewModel = viewModel(viewModelStoreOwner = owner, factory = vmFactory)
    localViewModel.observeLifecycle(LocalLifecycleOwner.current)
    // Delegating through collectAsState recomposes this screen on each new uiState value.
    val state by localViewModel.uiState.collectAsState()

    // When state.visible turns false, the card fades out and then leaves composition.
    AnimatedVisibility(
        visible = state.visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // onBack becomes StepsChart's onClick, so it fires only from the icon shown without
        // permission.
        StepsChart(
            state = state,
            chart = stepsChartPreviewLambda,
            onClick = onBack
        )
    }
}

/**
 * The chart slot receives a modifier already carrying its constraints, plus state.steps. onClick
 * is attached only to the icon branch.
 */
@Composable
fun StepsChart(
    modifier: Modifier = Modifier,
    state: StepsGoalsUiState,
    chart: @Composable (
        modifier: Modifier, steps: List<StepsEntry>
    ) -> Unit,
    onClick: () -> Unit = {},
) {
    // This is the inset for the title's top and start edges and for the summary text's sides.
    val margin = 16.dp
    ConstraintLayout(
        modifier
            .height(260.dp)
            .background(LocalExtendedColors.current.gray01, RoundedCornerShape(8.dp))
    ) {
        // All six references are created each time, but counter, goal and graph are constrained
        // only with permission, and icon only without it.
        val (title, counter, goal, graph, text, icon) = createRefs()
        // Splits the card: chart or icon above, summary text below
        val guideline = createGuidelineFromTop(0.8f)

        // The title is pinned top-start with a 16dp margin, and both branches hang their content
        // off its bottom.
        Row(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin)
                start.linkTo(parent.start, margin)
            }
        ) {
            // extendedColors is the same import as LocalExtendedColors, so the tint and the card
            // background read one composition local.
            Image(
                painter = painterResource(id = R.drawable.ic_steps),
                contentDescription = "",
                modifier = Modifier
                    .height(9.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(extendedColors.current.iconTint)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.steps_title),
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                color = textColors.current.primary,
                style = TextStyle(
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp
                )
            )
        }

        // This choice decides whether the area between the title and the guideline holds the data
        // or the icon.
        if (state.hasPermission) {
            // Step counts and the chart
            Text(
                state.stepsCount,
                modifier = Modifier.constrainAs(counter) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(title.bottom, 16.dp)
                },
                color = textColors.current.primary,
                style = TextStyle(
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
            )

            // The goal sits directly under the counter with no gap, centred horizontally like it.
            Text(
                state.stepsCountGoal,
                modifier = Modifier.constrainAs(goal) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(counter.bottom)
                },
                color = textColors.current.secondary,
                style = TextStyle(
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp
                )
            )

            // The vertical chain is title, a 16dp gap, counter, goal, another 16dp gap, then the
            // graph. With fillToConstraints the graph stretches from there down to the guideline
            // and across the full width.
            chart(
                Modifier.constrainAs(graph) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(goal.bottom, 16.dp)
                    bottom.linkTo(guideline)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }, state.steps
            )
        } else {
            // Clickable Google Fit icon
            Image(
                painter = painterResource(id = R.drawable.ic_google_fit),
                contentDescription = null,
                modifier = modifier
                    .constrainAs(icon) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(guideline)
                        // Top and bottom are both linked, so the fixed 48dp icon is centred
                        // between the title's bottom and the guideline.
                        height = Dimension.value(48.dp)
                    }
                    .clickable(onClick = onClick),
                contentScale = ContentScale.Fit
            )
        }

        // The summary text is shown in both branches, centred in the 52dp band below the guideline
        // with 16dp side margins.
        Text(
            state.text,
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start, margin)
                end.linkTo(parent.end, margin)
                top.linkTo(guideline)
                bottom.linkTo(parent.bottom)
            },
            color = textColors.current.primary,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp
            )
        )
    }
}
