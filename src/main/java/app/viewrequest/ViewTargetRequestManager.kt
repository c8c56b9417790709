package app.viewrequest

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class ViewTargetRequestManager(view: View) : View.OnAttachStateChangeListener {

    /** The disposable of the current request. */
    var request: RequestDisposable? = null

    /** The [Job] that is cancelled when a new request replaces the current one. */
    var job: Job? = null

    /** A [ViewTargetRequestDelegate] that restarts requests when its attached [View] is attached. */
    var delegate: ViewTargetRequestDelegate? = null

    /**
     * True after the view was attached to a window; lets the next [replace] on the main thread
     * reuse the current disposable.
     */
    var isRestart = false

    /**
     * Synchronically cancel the current job and replace it with the provided [job].
     */
    @Synchronized
    fun replace(job: Deferred<ImageResult>): RequestDisposable {
        val previous = this.request
        // Attempt to reuse the previous request.
        if (previous != null && Looper.myLooper() == Looper.getMainLooper() && isRestart) {
            // Reuse happens once per attach. Clearing the flag makes the next replace cancel and
            // recreate.
            isRestart = false
            previous.job = job
            return previous
        }

        // Otherwise, cancel the previous request and create a new disposable for the new request.
        this.job?.cancel()
        this.job = null

        // The new disposable becomes current, so it is the one a later restart reuses.
        return RequestDisposable(job).also {
            this.request = it
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // With no delegate there is nothing to restart, and isRestart stays unchanged.
        val delegate = this.delegate ?: return
        // Set before the call below so that a main-thread replace after attach reuses the current
        // disposable.
        this.isRestart = true
        delegate.p.c(delegate.q)
    }

    /**
     * Same teardown as DisposeAction.dispose, but the delegate is kept so a later attach can
     * restart it.
     */
    override fun onViewDetachedFromWindow(v: View) {
        val delegate = this.delegate
        if (delegate != null) {
            delegate.t.e(null)
            val target = delegate.r
            if (target is LifecycleObserver) {
                delegate.s.c(target)
            }
            delegate.s.c(delegate)
        }
    }
}
