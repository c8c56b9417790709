/*
 * Reads and writes items of type T through a content provider addressed by providerName and
 * tableName, mapping rows with a CursorMapper. Each operation switches to the given dispatcher,
 * acquires a provider client, runs one query or insert, and closes the client in finally. Queries
 * send a keyword as the selection string, and readAll turns the returned cursor into a list and
 * closes it. When no provider can be acquired the client is null, so reads return empty results
 * and writes do nothing.
 */
package room

import android.content.Context
import android.database.Cursor
import android.net.Uri
import concurrency.ParallelOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import app.cursor2.CursorMapper
import app.content.migration.Migrator
import parallel.forEachParallel
import logging.ExceptionLogger

class RoomContentHandler<T>(
	private val appContext: Context,
	private val providerName: String,
	private val tableName: String?,
	private val mapper: CursorMapper<T>,
	private val exceptionLogger: ExceptionLogger,
	val dispatcher: CoroutineDispatcher
) : Migrator<T> {

	suspend fun getAll(): List<T> = withContext(dispatcher) {
		val contentProviderClient = acquireClient()
		try {
			readAll(contentProviderClient?.query(contentUri(), null, "all", null, null))
		} finally { contentProviderClient?.close() }
	}

	override suspend fun getLatestItem(): T? = withContext(dispatcher) {
		val contentProviderClient = acquireClient()
		try {
			// Only the first successfully mapped row is returned, or null when there is none.
			readAll(contentProviderClient?.query(contentUri(), null, "selectionLatest", null, null)).firstOrNull()
		} finally { contentProviderClient?.close() }
	}

	override suspend fun putItem(item: T) = withContext(dispatcher) {
		val contentProviderClient = acquireClient()
		try {
			contentProviderClient?.insert(contentUri(), mapper.toContentValues(item))
		} finally { contentProviderClient?.close() }
		Unit
	}

	override suspend fun putAll(list: List<T>, options: ParallelOptions) = withContext(dispatcher) {
		val contentProviderClient = acquireClient()
		// One client is shared by all parallel inserts and is closed only after forEachParallel
		// has finished.
		if (contentProviderClient != null) {
			try {
				list.forEachParallel(options) { item ->
					contentProviderClient.insert(contentUri(), mapper.toContentValues(item))
				}
			} finally { contentProviderClient.close() }
		}
		Unit
	}

	override suspend fun getItemsByDate(date: Long, endDate: Long): List<T> = withContext(dispatcher) {
		val contentProviderClient = acquireClient()
		try {
			// Both bounds travel as decimal strings in selection args, for example 1000 and 2000
			// become "1000" and "2000".
			readAll(
				contentProviderClient?.query(
					contentUri(), null, "selectionByDate", arrayOf(
						date.toString(),
						endDate.toString()
					), null
				)
			)
		} finally { contentProviderClient?.close() }
	}

	fun readAll(cursor: Cursor?): List<T> {
		if (cursor == null) return emptyList()
		val result = mutableListOf<T>()
		if (cursor.moveToFirst()) {
			do {
				// Rows that the mapper returns null for are skipped and logged with the cursor
				// position and count, so the result can be shorter than the cursor.
				mapper.fromCursor(cursor)?.let {
					result.add(it)
				} ?: run {
					exceptionLogger.log(MappingException(cursor))
				}
			} while (cursor.moveToNext())
		}
		cursor.close()
		return result
	}

	/**
	 * Any exception while acquiring the client is reduced to a debug log and a null client.
	 */
	fun acquireClient() = try {
		appContext.contentResolver.acquireContentProviderClient(contentUri())
	} catch (e: Exception) {
		Logger.d("NO PROVIDER for $providerName")
		null
	}

	fun contentUri() = Uri.parse("content://$providerName/$tableName")

	class MappingException(cursor: Cursor) :
		Exception("Mapping Error cursor(pos:${cursor.position} count:${cursor.count}")
}
