/*
 * Returns a navigation destination body that fills the screen with the team suite screen. Its
 * Hilt-provided view model observes the current lifecycle owner, and onDismiss is passed straight
 * through.
 */
package app.suite.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import coach.teams.TeamSuiteScreen
import com.evrobex.library.coach.ui.b2b.presentation.B2BSuitePresentationViewModel

internal fun B2BSuiteContent(
    onDismiss: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit = {
    val modifier = Modifier.fillMaxSize()
    val viewModel: B2BSuitePresentationViewModel = hiltViewModel()
    viewModel.observeLifecycle(LocalLifecycleOwner.current)
    TeamSuiteScreen(modifier, viewModel, onDismiss)
}
