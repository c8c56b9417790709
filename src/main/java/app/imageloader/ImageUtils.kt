/*
 * Shared image-loading helpers. Bitmap config choices depend on the API level. A URL is mapped to
 * a MIME type by its file extension. Each view keeps one request manager, stored in a view tag and
 * created on first use. A size dimension is turned into pixels according to the scale.
 */
package app.imageloader

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import app.viewrequest.ViewTargetRequestManager
import com.evrobex.android.yogacoach.R
import java.io.Closeable
import mj.Headers
import size.Dimension
import size.Scale

internal object ImageUtils {

    /**
     * RGBA_F16 is added only from API 26.
     */
    val bitmapConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    val defaultBitmapConfig: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    val emptyHeaders: Headers = Headers.Builder().build()

    /**
     * Swallows checked close failures but rethrows RuntimeException, so programming errors still
     * propagate.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }

    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url == null || url.isBlank()) return null

        // Strip the fragment and the query before taking the extension.
        val filename = url.substringBefore('#').substringBefore('?')
        val lastSegment = filename.substringAfterLast('/', filename)
        // Example: "a/b.png?w=2#top" loses "#top" and "?w=2", keeps "b.png" and yields "png"; a
        // last segment with no dot yields an empty extension, which is still passed to the map.
        val extension = lastSegment.substringAfterLast('.', "")

        return mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    fun getRequestManager(target: View): ViewTargetRequestManager {
        // Double-checked: the unlocked tag read is the fast path, and the re-read under the view's
        // lock stops two threads from each creating and attaching a manager for the same view.
        return target.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
            ?: synchronized(target) {
                (target.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)
                    ?: ViewTargetRequestManager(target).also {
                        // The manager also receives the view's attach and detach callbacks.
                        target.addOnAttachStateChangeListener(it)
                        target.setTag(R.id.coil_request_manager, it)
                    }
            }
    }

    fun toPx(dimension: Dimension, scale: Scale): Int {
        if (dimension is Dimension.Pixels) return dimension.px
        return when (scale) {
            // A non-pixel dimension becomes an integer extreme chosen by scale instead of a real
            // size.
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }

}
