/*
 * Request helpers. One derives a yes or no answer from a request's precision, and for AUTOMATIC
 * precision it also looks at the size resolver and target. The other resolves a placeholder
 * drawable from an explicit drawable, a resource ID or a fallback.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.viewrequest.ImageRequest
import app.viewrequest.RequestDefaults
import g.ResourceDrawables
import size.ContextSizeResolver
import size.Precision
import size.ViewSizeResolver
import app.drawable.ViewTarget

internal object RequestUtils {

    val defaults = RequestDefaults(0)

    fun isCachedRequest(request: ImageRequest): Boolean {
        return when (request.precision) {
            Precision.EXACT -> false
            Precision.INEXACT -> true
            // AUTOMATIC is true when no resolver was set explicitly and a context-wide one is
            // used, or when the target's view is an ImageView that is also the view the size
            // resolver measures.
            Precision.AUTOMATIC -> run {
                // No explicitly defined size resolver and a context-wide one in use.
                if (request.defined.sizeResolver == null && request.sizeResolver is ContextSizeResolver) {
                    return true
                }
                val target = request.target
                val sizeResolver = request.sizeResolver
                target is ViewTarget<*>
                        && sizeResolver is ViewSizeResolver<*>
                        && target.view is ImageView
                        && target.view == sizeResolver.view
            }
        }
    }

    /**
     * Precedence: a non-null drawable wins, then resId, then fallback. A resId of 0 means
     * explicitly none and returns null without using the fallback. A nonzero ID that resolves to
     * nothing throws IllegalStateException.
     */
    fun resolvePlaceholder(
        request: ImageRequest,
        drawable: Drawable?,
        resId: Int?,
        fallback: Drawable?
    ): Drawable? {
        return if (drawable != null) {
            drawable
        } else if (resId != null) {
            when (resId) {
                0 -> null
                else -> {
                    ResourceDrawables.getDrawable(request.context, resId)
                        ?: error("Invalid resource ID: $resId")
                }
            }
        } else
            fallback
    }

}
