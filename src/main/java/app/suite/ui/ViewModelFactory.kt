/*
 * Adapts B2BCodeSendingViewModel.Factory to ViewModelProvider, passing the stored key,
 * navController and origin.
 */
package app.suite.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.b2b.code.B2BCodeSendingViewModel
import androidx.navigation.NavHostController

internal class ViewModelFactory(
    val factory: B2BCodeSendingViewModel.Factory,
    val key: String?,
    val navController: NavHostController,
    val origin: Origin,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; the result is cast to whatever T was requested.
        @Suppress("UNCHECKED_CAST")
        return factory.create(key, navController, origin) as T
    }
}
