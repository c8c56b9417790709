/*
 * Resolves the ViewModelStoreOwner for a composable. It uses the composition local when it is set,
 * otherwise the owner found from the current view's tree. It returns null when neither exists.
 */
package app.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/** Android-specific utility to get the [ViewModelStoreOwner] from composables. */
val LocalViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
    return LocalViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
