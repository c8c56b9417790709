package app.suite.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.b2b.code.B2BCodeSendingViewModel
import app.b2b.code.SendCodeScreen
import app.viewmodel.ViewModelBase
import androidx.navigation.NavHostController

/**
 * Builds a navigation destination body. viewModel() calls the factory only when the current store
 * owner has no instance yet, so later key, args or composer values never reach an existing view
 * model.
 */
internal fun ViewModelContent(
    factory: B2BCodeSendingViewModel.Factory,
    key: String?,
    args: NavHostController,
    composer: Origin,
): @Composable (NavBackStackEntry) -> Unit = {
    val modifier = Modifier.fillMaxSize()
    val viewModel: B2BCodeSendingViewModel = viewModel(
        factory = ViewModelFactory(factory, key, args, composer),
    )
    (viewModel as ViewModelBase<*, *>).observeLifecycle(LocalLifecycleOwner.current)
    SendCodeScreen(modifier, viewModel)
}
