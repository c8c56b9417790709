/*
 * Waits for pre-draw passes until the resolver has a size, then removes itself and resumes the
 * coroutine with that size.
 */
package size

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation

class PreDrawListener(
    private val resolver: ViewSize<*>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        resolver.cachedSize()?.let { size ->
            with(observer) {
                if (isAlive) removeOnPreDrawListener(this@PreDrawListener)
                else resolver.view.viewTreeObserver.removeOnPreDrawListener(
                    this@PreDrawListener
                )
            }

            // Ensures the continuation resumes at most once.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        return true
    }

}
