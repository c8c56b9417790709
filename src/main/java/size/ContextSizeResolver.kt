/*
 * Resolves a square size whose sides both equal the larger display dimension in pixels; a
 * 1080x2400 display gives 2400x2400.
 */
package size

import android.content.Context

internal class ContextSizeResolver(private val context: Context) : SizeResolver {
    override suspend fun resolve() = with(context.resources) {
        val dimension = Dimension.Pixels(displayMetrics.run { maxOf(widthPixels, heightPixels) })
        Size(dimension, dimension)
    }

    override fun equals(other: Any?) =
        this === other
                || other is ContextSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
