/*
 * A policy with fixed answers: both checks return the constructor flag, whatever the size.
 */
package app.imageloader

import cb.BitmapPolicy
import size.Size

internal class StaticCachePolicy(val enabled: Boolean) : BitmapPolicy() {
    override fun allowsSize(size: Size) = enabled
    override fun isAllowed() = enabled
}
