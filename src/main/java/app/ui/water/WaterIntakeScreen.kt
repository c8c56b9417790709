/*
 * Shows a water-intake card whose data comes from a WaterIntakeViewModel built through the
 * activity's SessionActions entry point. ShowWaterIntake creates the view model, collects its
 * uiState flow and wraps WaterIntakeContent in a fade driven by uiState.isVisible.
 * WaterIntakeContent holds no state: it draws the header, progress ring and controls from the
 * given state and passes add and remove taps back through callbacks.
 */
package app.ui.water

import androidx.compose.animation.AnimatedVisibility
import typography.withFontWeight
import typography.withFontSize
import typography.AppTextStyle
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evrobex.android.yogacoach.R
import yoga.coaches.SessionActions
import util.entryPoint
import util.findActivity
import ui.theme.colors.textColors as TextColorsLocal
import ui.theme.colors.extendedColors as LocalExtendedColors

/**
 * The visible parameter only toggles the header row; whether the whole card shows is decided by
 * uiState.isVisible, so the view model can fade it out.
 */
@Composable
fun ShowWaterIntake(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    requireWaterText: String = "home",
) {
    // Throws a NullPointerException when the composition has no hosting activity.
    val context = findActivity()!!
    val sessionActions = entryPoint(SessionActions::class.java, context)
    val viewModelFactory = sessionActions.waterIntakeViewModelFactory()

    // Adapts the injected factory to ViewModelProvider.Factory; modelClass is ignored, so the
    // unchecked cast relies on WaterIntakeViewModel being the only class requested.
    val factory = object : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            viewModelFactory.create(requireWaterText) as T

    }

    // viewModel returns the instance already stored for this owner and class, so the factory, and
    // with it requireWaterText, is used only on first creation.
    val viewModel = viewModel(WaterIntakeViewModel::class.java, factory = factory)
    viewModel.observeLifecycle(LocalLifecycleOwner.current)
    val uiState by viewModel.uiState.collectAsState()

    AnimatedVisibility(
        visible = uiState.isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        WaterIntakeContent(
            modifier = modifier,
            uiState = uiState,
            visible = visible,
            onAddClick = viewModel::onAddWaterIntake,
            onRemoveClick = viewModel::onRemoveWaterIntake
        )
    }
}

/**
 * Callbacks default to no-ops, so it can be drawn with any WaterIntakeUiState without a view
 * model.
 */
@Composable
fun WaterIntakeContent(
    modifier: Modifier = Modifier,
    uiState: WaterIntakeUiState,
    visible: Boolean = true,
    onAddClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {},
) {
    val themeColors = LocalExtendedColors.current

    // The fixed 260dp height minus 16dp padding on each side leaves 228dp; the 120dp ring, two
    // 20dp spacers and 40dp controls take 200dp, leaving 28dp for the header row.
    Column(
        modifier = modifier
            .height(260.dp)
            .background(
                color = themeColors.componentBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp)
    ) {
        if (visible) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Tinted with the extended theme's iconTint so the drop follows the theme colours.
                Image(
                    painter = painterResource(id = R.drawable.ic_water_drop),
                    contentDescription = "",
                    modifier = Modifier
                        .size(12.dp, 16.dp)
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(LocalExtendedColors.current.iconTint)
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(R.string.water_title),
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    color = TextColorsLocal.current.primary,
                    style = AppTextStyle
                        .withFontWeight(FontWeight.Bold)
                        .withFontSize(16.sp)
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
        }

        // When the ring is hidden the spacer below it stays, so the controls move up and the rest
        // of the fixed height is left empty.
        if (uiState.progressVisible) {
            WaterText(
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.CenterHorizontally),
                progress = uiState.progress,
                waterText = uiState.waterText,
                requiredWaterText = uiState.requireWaterText
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // In ShowWaterIntake these callbacks are the view model's onAddWaterIntake and
        // onRemoveWaterIntake.
        WaterControls(
            Modifier
                .fillMaxWidth()
                .height(40.dp),
            onAddClick,
            onRemoveClick
        )
    }
}
