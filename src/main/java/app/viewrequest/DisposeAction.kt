/*
 * Tears down the manager's delegate, if any, then clears it.
 */
package app.viewrequest

import androidx.lifecycle.LifecycleObserver

class DisposeAction(private val manager: ViewTargetRequestManager) {

    fun dispose() {
        val delegate = manager.delegate
        if (delegate != null) {
            delegate.t.e(null)
            val target = delegate.r
            // Only a LifecycleObserver target goes to the same call as the delegate.
            if (target is LifecycleObserver) {
                delegate.s.c(target)
            }
            delegate.s.c(delegate)
        }
        // Runs even without a delegate, so repeat calls leave it null.
        manager.delegate = null
    }
}
