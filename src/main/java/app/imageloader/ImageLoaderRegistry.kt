/*
 * Holds one global DiskCache slot that is null until assigned and is exposed to Java as a plain
 * field.
 */
package app.imageloader

import app.cache.DiskCache

internal object ImageLoaderRegistry {
    @JvmField
    var imageLoader: DiskCache? = null
}
