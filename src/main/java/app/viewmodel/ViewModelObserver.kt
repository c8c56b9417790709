package app.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Forwards the observed lifecycle to the view model; while started, it hands the view model a
 * scope (onMessage) that is cancelled on stop.
 */
internal class ViewModelObserver(private val viewModel: ViewModelBase<*, *>) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val context = viewModel.viewModelScope.coroutineContext
        val scope = CoroutineScope(context + Job(context[Job]))
        viewModel.scope = scope
        viewModel.onStart()
        viewModel.onMessage(scope)
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModel.onResume()
    }

    override fun onStop(owner: LifecycleOwner) {
        viewModel.scope?.cancel()
        viewModel.scope = null
        viewModel.onStop()
    }
}
