/*
 * Renders the team suite introduction screen: a centered title, a list of suite apps and a confirm
 * footer, laid out with ConstraintLayout. TeamSuiteScreen collects the view model's uiState, hands
 * it to the stateless TeamSuiteContent and routes app taps back to the view model. It also handles
 * OpenPlayStore events by launching a store listing for the given package. TeamSuiteContent,
 * AppList and GotItFooter take only state and callbacks, so they can be shown with a hand-built
 * B2BPresentationState.
 */
package coach.teams

import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.viewmodel.observeUiEffect
import com.evrobex.android.yogacoach.R
import app.category.Category as CoachSuiteApp
import com.evrobex.library.coach.ui.b2b.presentation.B2BSuitePresentationViewModel
import typography.withFontSize
import typography.withFontWeight
import ui.theme.colors.extendedColors as ExtendedColorsLocal
import ui.theme.colors.textColors as TextColorsLocal
import typography.AppTextStyle
import presentation.B2BPresentationState

@Composable
fun TeamSuiteScreen(
    modifier: Modifier = Modifier,
    viewModel: B2BSuitePresentationViewModel,
    onGotIt: () -> Unit = { },
) {
    // Recomposes whenever the view model publishes a new state.
    val screenState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Any event other than OpenPlayStore is ignored by this block.
    viewModel.observeUiEffect {
        // If the current context is not a ContextWrapper, the safe cast yields null and nothing is
        // launched.
        if (it is SuiteEvent.OpenPlayStore) {
            (context as? ContextWrapper)?.let { contextWrapper ->
                try {
                    contextWrapper.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${it.appPackage}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // With no app registered for market links, startActivity throws
                    // ActivityNotFoundException and the same package id is opened as a Play Store
                    // web page instead.
                    contextWrapper.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${it.appPackage}")
                        )
                    )
                }
            }
        }
    }

    // App taps are routed to the view model; the footer callback is passed through unchanged.
    TeamSuiteContent(
        modifier = modifier,
        state = screenState,
        onAppSelected = {
            viewModel.onAppsClicked(it)
        },
        onGotIt = onGotIt
    )
}

/**
 * Stateless layout: the title is pinned to the top, the footer to the bottom, and the app list
 * sits in the space between them.
 */
@Composable
fun TeamSuiteContent(
    modifier: Modifier = Modifier,
    state: B2BPresentationState,
    onAppSelected: (CoachSuiteApp) -> Unit = {},
    onGotIt: () -> Unit = {},
) {
    val colors = ExtendedColorsLocal.current
    val textColors = TextColorsLocal.current

    // The background and 20dp padding wrap all three children, so every link to parent is measured
    // inside the padding.
    ConstraintLayout(
        modifier = modifier
            .background(colors.gray01)
            .padding(20.dp),
    ) {
        // The subtitle reference positions the app list, not a text.
        val (title, subtitle, button) = createRefs()

        // Literal English text, unlike the footer label, which comes from string resources.
        Text(
            text = "Welcome to Coach for Teams, a total wellness suite for the whole team.",
            color = textColors.primary,
            textAlign = TextAlign.Center,
            style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(25.sp),
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
        )

        AppList(
            modifier = Modifier.constrainAs(subtitle) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Bias 0.3 puts 30% of the leftover vertical gap above the list and 70% below it;
                // with 100dp free, 30dp goes above and 70dp below.
                linkTo(top = title.bottom, bottom = button.top, bias = 0.3f)

                height = Dimension.wrapContent
                // Width stretches from parent start to parent end, while height follows the list's
                // content.
                width = Dimension.fillToConstraints
            },
            apps = state.apps,
            onAppSelected = onAppSelected
        )

        GotItFooter(
            modifier = Modifier.constrainAs(button) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)

                // The footer is the only child linked to the parent bottom, so it anchors the
                // list's lower constraint.
                bottom.linkTo(parent.bottom)
            },
            onGotIt = onGotIt
        )
    }
}

/**
 * Stacks one AppItem per entry, in list order, with 16dp gaps; an empty list renders an empty
 * column.
 */
@Composable
fun AppList(
    modifier: Modifier = Modifier,
    apps: List<B2BPresentationAppState>,
    onAppSelected: (CoachSuiteApp) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        apps.forEach {
            AppItem(
                modifier = modifier.fillMaxWidth(),
                app = it,
                onAppSelected = onAppSelected,
            )
        }
    }
}

/**
 * Full-width 60dp button whose whole box is clickable, not only its label.
 */
@Composable
fun GotItFooter(
    modifier: Modifier = Modifier,
    onGotIt: () -> Unit,
) {
    val textColors = TextColorsLocal.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(MaterialTheme.colors.primary, RoundedCornerShape(8.dp))
            .clickable { onGotIt() }
    ) {
        // The label is centered in the box; the arrow is placed over the same box on its own.
        Text(
            text = stringResource(R.string.button_gotIt),
            color = textColors.onDark,
            style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(16.sp),
            modifier = Modifier
                .align(Alignment.Center)
        )
        // The empty contentDescription marks the arrow as decorative. Horizontal bias 0.8 on the
        // -1 to 1 scale places it 90% of the way across the free width, vertically centered, with
        // 8dp horizontal padding.
        Image(
            painter = painterResource(id = R.drawable.ic_right_flat_arrow),
            contentDescription = "",
            colorFilter = ColorFilter.tint(textColors.onDark),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(BiasAlignment(0.8f, 0f)),
        )
    }
}
