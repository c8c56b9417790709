package app.viewrequest

import android.graphics.drawable.Drawable
import r5.b_2

/**
 * The result of a finished [ImageRequest].
 *
 * @param drawable The drawable that was loaded.
 * @param request The request that was executed.
 * @param dataSource The data source that the drawable was loaded from.
 * @param memoryCacheKey The cache key of the memory cached image.
 * @param diskCacheKey The cache key of the disk cached image.
 */
class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: Int,
    val memoryCacheKey: b_2.a_2?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult() {

    /**
     * Compares every constructor value; keep this in step with hashCode so that equal results
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        return drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds each field with the usual 31 multiplier, in the same order as equals.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A null key adds 0, so two results with null keys still hash alike.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
