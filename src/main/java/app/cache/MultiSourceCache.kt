package app.cache

import app.provider.ItemSource

/**
 * A value kept in several sources: the first source that has it wins and is copied to the
 * others; when none has it, provider makes one that is written to all. Kept in memory once found.
 */
class MultiSourceCache<T : Any>(
    private val sources: List<ItemSource<T?>>,
    private val provider: () -> T,
) {
    private var value: T? = null

    @Synchronized
    fun get(): T? = value ?: run {
        val items = sources.map { it.getItem() }
        (items.firstNotNullOfOrNull { it } ?: provider()).also { item ->
            sources.zip(items).filter { it.second != item }.forEach { it.first.observe(item) }
            value = item
        }
    }
}
