package app.imageloader

import android.os.SystemClock
import cb.BitmapPolicy
import size.Dimension
import size.Size

internal class CacheEligibilityPolicy : BitmapPolicy() {

    override fun allowsSize(size: Size): Boolean {
        // Both sides must exceed 100 px; a non-pixel dimension counts as unbounded.
        val width = size.width
        val height = size.height
        // For example, 100x200 is rejected while 101x101 is allowed.
        return (if (width is Dimension.Pixels) width.px else Int.MAX_VALUE) > 100 &&
                (if (height is Dimension.Pixels) height.px else Int.MAX_VALUE) > 100
    }

    /** Re-counts the directory's entries at most every 30 calls or 30 seconds; allowed while fewer than 800. */
    override fun isAllowed(): Boolean {
        synchronized(DirectoryCountState.lock) {
            // The count is compared before it is incremented. Calls 0 to 29 within the 30-second
            // window return the cached answer, and the next one re-counts.
            if ((DirectoryCountState.callCount++) < 30 &&
                SystemClock.uptimeMillis() <= DirectoryCountState.lastCheckTime + 30 * 1000
            ) {
                return DirectoryCountState.cached
            }
            DirectoryCountState.callCount = 0
            DirectoryCountState.lastCheckTime = SystemClock.uptimeMillis()
            // A null listing counts as zero entries and so allows caching.
            DirectoryCountState.cached = (DirectoryCountState.directory.list() ?: emptyArray()).size < 800
            return DirectoryCountState.cached
        }
    }
}
