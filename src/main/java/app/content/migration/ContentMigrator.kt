/*
 * Bundles what a one-time content migration needs: the preferences key that marks it done, one
 * target handler per sibling authority, a reader for the source content and the dispatcher to run
 * on. Builder assembles it from a handler factory, and migrateIfNeeded uses it.
 */
package app.content.migration

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import room.RoomHandlerFactory

/**
 * Every handler in migrators receives the same list that readContent returns, and they are written
 * in list order.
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
        val providerName: String,
        val authorities: List<String>,
        val factory: RoomHandlerFactory<T>,
        val dispatcher: CoroutineDispatcher,
    ) {
        /**
         * A migrator of the content behind this app's provider (providerName) to every sibling
         * provider (authorities), done once under migrationKey.
         */
        fun build(migrationKey: String) = ContentMigrator(
            migrationKey,
            prefs,
            authorities.map { factory.createHandler(it) },
            ToExternalMigration(listOf(factory.createHandler(providerName))),
            dispatcher,
        )
    }
}
