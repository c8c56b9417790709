/*
 * Shows the back-to-today button by resolving its view model through a factory from the activity's
 * entry point, tying it to the current lifecycle owner, and fading a pill-shaped surface in or out
 * as the state's visible flag changes. Clicks go to OnClickReference, which runs the view model's
 * click handler in its scope.
 */
package app.agenda.header

import androidx.compose.animation.AnimatedVisibility
import ui.theme.colors.extendedColors
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose2.ShadowSurface
import yoga.coaches.SessionActions
import util.findActivity
import util.entryPoint

@Composable
fun AgendaHeaderScreen(modifier: Modifier = Modifier) {
    // Throws if the composition has no host activity.
    val activity = findActivity()!!
    val factory = entryPoint(SessionActions::class.java, activity).backToTodayButtonViewModelFactory()
    val vm = viewModel<BackToTodayButtonViewModel>(
        factory = object : ViewModelProvider.Factory {
            // Called only when the store holds no view model of this class yet; the cast is
            // unchecked.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create() as T
        }
    )
    vm.observeLifecycle(LocalLifecycleOwner.current)

    val uiState by vm.uiState.collectAsState()

    AnimatedVisibility(
        modifier = modifier,
        visible = uiState.visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ShadowSurface(
            shape = RoundedCornerShape(50),
            color = extendedColors.current.componentBackground,
            onClick = OnClickReference(vm),
            content = buttonContent,
        )
    }
}
