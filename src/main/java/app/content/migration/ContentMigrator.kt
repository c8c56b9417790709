package app.content.migration

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import room.RoomHandlerFactory

/**
 * The key's presence in sharedPreferences records a finished migration; migrators run in list
 * order.
 */
class ContentMigrator<T>(
    val key: String,
    val sharedPreferences: SharedPreferences,
    val migrators: List<Migration<T>>,
    val readContent: ToExternalMigration<T>,
    val dispatcher: CoroutineDispatcher,
) {

    class Builder<T>(
        val prefs: SharedPreferences,
        val key: String,
        val keys: List<String>,
        val source: RoomHandlerFactory<T>,
        val dispatcher: CoroutineDispatcher,
    ) {
        /**
         * A migrator of the content behind this app's provider (key) to every sibling provider
         * (keys), done once under migrationKey.
         */
        fun build(migrationKey: String) = ContentMigrator(
            migrationKey,
            prefs,
            keys.map { source.createHandler(it) },
            ToExternalMigration(listOf(source.createHandler(key))),
            dispatcher,
        )
    }
}
