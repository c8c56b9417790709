/*
 * Base view model wrapping an InternalUIStateProvider, exposing its state and effect flows and
 * offering non-suspending senders that launch in viewModelScope. After each state update, a
 * Parcelable state is stored in a SavedStateHandle on the main dispatcher when a handle exists.
 * Lifecycle hooks are empty open methods for subclasses, and observeLifecycle keeps one observer
 * attached to the latest owner.
 */
package app.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ViewModelBase<S, E>(initialUIState: S): ViewModel() {

    companion object {
        private const val SAVED_UI_STATE_KEY = "SAVED_UI_STATE_KEY"
    }

    private val holder = InternalUIStateProvider<S,E>(initialUIState)
    val uiState: StateFlow<S> =  holder.uiState
    val uiEffects: SharedFlow<E> = holder.effects
    private val savedStateHandle: SavedStateHandle? = null
    public var scope: CoroutineScope? = null
    public var secondaryScope: CoroutineScope? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private val observer = ViewModelObserver(this)

    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun onResume() {
    }

    open fun onMessage(scope: CoroutineScope) {
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // A new owner (the screen recreated) takes the observer from the old one; repeated calls
        // with the same owner never register it twice.
        if(this.lifecycleOwner !== lifecycleOwner) {
            this.lifecycleOwner?.lifecycle?.removeObserver(observer)
            this.lifecycleOwner = lifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
        }
    }

    /**
     * Returns at once; the launched coroutine suspends until effect collectors receive the effect
     * and is cancelled with the view model.
     */
    fun sendUiEffect(effect: E) {
        viewModelScope.launch {
            holder.sendUiEffect(effect)
        }
    }

    fun updateUiState(transform: (S) -> S) {
        viewModelScope.launch {
            holder.updateUiState(transform)

            // Read after the lock is released, so this value may already include a later
            // concurrent update.
            val currentState = holder.uiState.value
            if (savedStateHandle != null && currentState is Parcelable) {
                withContext(Dispatchers.Main) {
                    savedStateHandle.set(SAVED_UI_STATE_KEY, currentState)
                }
            }
        }
    }
}
