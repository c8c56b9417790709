/*
 * Reads all content from the first handler in its list, on that handler's dispatcher. An empty
 * list yields an empty result.
 */
package app.content.migration

import kotlinx.coroutines.withContext
import room.RoomContentHandler

class ToExternalMigration<T>(private val items: List<RoomContentHandler<T>>) : suspend () -> List<T>  {
    override suspend fun invoke(): List<T> =
        items.firstOrNull()?.let { first ->
            withContext(first.dispatcher) {
                first.getAll()
            }
        } ?: emptyList()
}
