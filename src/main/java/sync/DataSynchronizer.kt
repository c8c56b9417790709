package sync

import app.content.migration.ContentMigrator
import app.content.migration.migrateIfNeeded
import app.data.ContentHandler
import concurrency.ParallelOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import room.RoomContentHandler
import room.RoomHandlerFactory

/**
 * One kind of health data shared across the suite: items are written to this app's provider and
 * to every sibling app's, and read back from this app's; at start the content is migrated once
 * to the siblings.
 */
class DataSynchronizer<T>(
    private val handler: RoomContentHandler<T>,
    private val siblings: List<RoomContentHandler<T>>,
    private val migrator: ContentMigrator<T>,
    private val dispatcher: CoroutineDispatcher,
) : ContentHandler<T>, SyncItem {

    override suspend fun send(item: T) = withContext(dispatcher) {
        (listOf(handler) + siblings).forEach { it.putItem(item) }
    }

    override suspend fun query(start: Long, end: Long): List<T> = handler.getItemsByDate(start, end)

    override suspend fun initialize(options: Any?) {
        migrator.migrateIfNeeded(ParallelOptions())
    }

    class Builder<T>(
        private val providerName: String,
        private val authorities: List<String>,
        private val migration: ContentMigrator.Builder<T>,
        private val factory: RoomHandlerFactory<T>,
        private val dispatcher: CoroutineDispatcher,
    ) {
        fun build(key: String) = DataSynchronizer(
            factory.createHandler(providerName),
            authorities.map { factory.createHandler(it) },
            migration.build(key),
            dispatcher,
        )
    }
}
