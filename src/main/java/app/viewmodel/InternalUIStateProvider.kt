/*
 * Holds a screen's state as a StateFlow and its one-off effects as a SharedFlow, exposing only
 * read-only views of both. State changes go through updateUiState, which applies a transform to
 * the current value under a mutex, while effects go out through sendUiEffect.
 */
package app.viewmodel

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InternalUIStateProvider<S, E>(initialState: S) {
    private val mutableState = MutableStateFlow<S>(initialState)
    val uiState: StateFlow<S> = mutableState

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the effect, and
     * an effect sent with no subscriber is dropped.
     */
    private val effectChannel = MutableSharedFlow<E>()
    val effects: SharedFlow<E> = effectChannel

    internal val mutex: Mutex = Mutex()

    suspend fun sendUiEffect(effect: E) {
        coroutineScope {
            effectChannel.emit(effect)
        }
    }

    // Updates are serialized so concurrent transforms don't overwrite each other.
    suspend fun updateUiState(transform: (S) -> S) {
        coroutineScope {
            mutex.withLock {
                // Reading and writing inside the lock means two concurrent "+1" transforms from 0
                // end at 2, not 1.
                mutableState.emit(transform(uiState.value))
            }
        }
    }
}
