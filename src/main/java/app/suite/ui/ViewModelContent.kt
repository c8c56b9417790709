package app.suite.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.b2b.code.B2BCodeSendingViewModel
import app.b2b.code.SendCodeScreen
import androidx.navigation.NavHostController

/**
 * Builds a navigation destination body. viewModel() calls the factory only when the current store
 * owner has no instance yet, so later key, navController or origin values never reach an existing
 * view model.
 */
internal fun ViewModelContent(
    factory: B2BCodeSendingViewModel.Factory,
    key: String?,
    navController: NavHostController,
    origin: Origin,
): @Composable (NavBackStackEntry) -> Unit = {
    val modifier = Modifier.fillMaxSize()
    val viewModel: B2BCodeSendingViewModel = viewModel(
        factory = ViewModelFactory(factory, key, navController, origin),
    )
    viewModel.observeLifecycle(LocalLifecycleOwner.current)
    SendCodeScreen(modifier, viewModel)
}
