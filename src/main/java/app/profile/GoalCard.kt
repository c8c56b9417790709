/*
 * Builds a rounded card that shows a tinted icon with its title underneath and, while showDetails
 * is true, fades in a daily-goal caption and a weekly bar chart beside it. A ConstraintLayout
 * places the four children by reference: the icon anchors the top-start corner, and the title,
 * goal text and chart are all positioned relative to it. The values, goal and color go straight to
 * WeeklyChart, which draws the bars, a goal line and a minimum Y range derived from the goal.
 */
package app.profile

import androidx.compose.animation.AnimatedVisibility
import typography.AppFontFamily
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrobex.android.yogacoach.R
import ui.theme.colors.textColors as TextColorsLocal
import ui.theme.colors.extendedColors as LocalExtendedColors

/**
 * The showDetails flag drives both AnimatedVisibility blocks together, so the goal text and the
 * chart always appear and disappear as a pair.
 */
@Composable
fun GoalCard(
    modifier: Modifier = Modifier,
    values: List<Float>,
    iconRes: Int,
    titleRes: Int,
    targetSteps: Float,
    goalString: String,
    color: Color,
    showDetails: Boolean = true,
    iconWidth: Dp = 10.dp
) {
    val colors = LocalExtendedColors.current
    ConstraintLayout(
        modifier = modifier
            .background(colors.cardBackground, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        // Each of the four references is bound to exactly one child through constrainAs.
        val (icon, title, chart, goal) = createRefs()

        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.constrainAs(icon) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // Only the width is fixed, so with ContentScale.FillWidth the icon's height
                // follows the drawable's aspect ratio.
                width = Dimension.value(iconWidth)
            },
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(color)
        )

        // Title centered below the icon
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(icon.bottom, 8.dp)
                start.linkTo(icon.start)
                end.linkTo(icon.end)
            },
            color = TextColorsLocal.current.primary,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            )
        )

        AnimatedVisibility(
            visible = showDetails,
            modifier = Modifier.constrainAs(goal) {
                top.linkTo(parent.top)
                // The goal text starts flush at the icon's right edge and shares the top of the
                // card with the icon.
                start.linkTo(icon.end, 0.dp)
            },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                buildAnnotatedString {
                    // The annotated string holds two spans: a small secondary label followed by
                    // the large bold goal value.
                    withStyle(
                        SpanStyle(
                            color = TextColorsLocal.current.secondary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamily
                        )
                    ) {
                        append(stringResource(R.string.daily_goals))
                    }

                    withStyle(
                        SpanStyle(
                            color = TextColorsLocal.current.primary,
                            fontSize = 25.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily
                        )
                    ) {
                        // The newline sits inside the bold span, so the goal value goes on its own
                        // line below the label and uses the large style.
                        append("\n")
                        append(goalString)
                    }
                }
            )
        }

        AnimatedVisibility(
            visible = showDetails,
            modifier = Modifier.constrainAs(chart) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // Both horizontal sides are linked and the width is a fixed 140 dp, so the chart
                // sits centered in the space between 60 dp past the icon and the card's end.
                start.linkTo(icon.end, 60.dp)
                end.linkTo(parent.end)
                width = Dimension.value(140.dp)
                // The chart stretches from the top of the parent to its bottom, so its height
                // matches the tallest of the other children rather than a fixed value.
                height = Dimension.fillToConstraints
            },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Y range covers at least 120% of the goal
            WeeklyChart(
                modifier = Modifier.fillMaxSize(),
                values = values,
                targetSteps = targetSteps,
                offset = 4,
                minValueDisplay = (targetSteps * 1.2).toInt(),
                barColor = color
            )
        }
    }
}
