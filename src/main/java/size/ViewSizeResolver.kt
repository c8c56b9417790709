/*
 * Resolves a view's size, returning cachedSize at once when it is non-null or suspending until a
 * pre-draw pass yields one; equality depends on the view and the padding flag.
 */
package size

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolver<out T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSize<T> {
    override suspend fun resolve(): Size = cachedSize() ?: suspendCancellableCoroutine { continuation ->
        val observer = view.viewTreeObserver
        val preDrawListener = PreDrawListener(this, observer, continuation).also(
            observer::addOnPreDrawListener
        )

        // Cancellation detaches the listener so it does not stay on the view, and a dead observer
        // is swapped for the view's current one.
        continuation.invokeOnCancellation {
            with(observer) {
                if (isAlive) removeOnPreDrawListener(preDrawListener)
                else view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    override fun equals(other: Any?) =
        this === other
                || other is ViewSizeResolver<*>
                && view == other.view
                && subtractPadding == other.subtractPadding

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
