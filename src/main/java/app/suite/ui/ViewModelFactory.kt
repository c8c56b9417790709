package app.suite.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.b2b.code.B2BCodeSendingViewModel
import e4.w_2

internal class ViewModelFactory(
    val factory: B2BCodeSendingViewModel.Factory,
    val key: String,
    val args: w_2,
    val composer: Origin,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so callers must ask for B2BCodeSendingViewModel or the unchecked cast
     * fails where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory.create(key, args, composer) as T
    }
}
