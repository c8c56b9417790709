/*
 * Skips the migration when the key is already in preferences. Otherwise, on the migrator's
 * dispatcher, it reads the source content, writes it to every target and then stores the key.
 */
package app.content.migration

import kotlinx.coroutines.withContext
import logging.Logger
import concurrency.ParallelOptions

suspend fun <T> ContentMigrator<T>.migrateIfNeeded(
    options: ParallelOptions
) = withContext(dispatcher) {
    // Only the key's presence is checked. The stored value is never read.
    if (sharedPreferences.contains(key)) {
        Logger.debug("migrateIfNeeded [$key] Already migrate")
    } else {
        Logger.debug("migrateIfNeeded [$key] Must be migrate")

        val initialContent: List<T> = readContent()
        Logger.debug("migrateIfNeeded [$key] initialContent.size: ${initialContent.size}")
        // If any putAll throws, the key is never written, so the next call starts over and may
        // rewrite targets that were already filled.
        migrators.forEach { migrator -> migrator.putAll(initialContent, options) }

        // An empty entry under the key marks the migration as done
        sharedPreferences.edit().putString(key, "").apply()

    }
}
