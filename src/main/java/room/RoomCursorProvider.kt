/*
 * Serves content-provider style inserts and queries for items of type T on top of a dao. An insert
 * converts ContentValues to T through the mapper and hands the item to the dao. A query maps the
 * selection string to a Selection entry and asks the dao for a cursor only if the dao implements
 * the matching source interface. Mismatches and bad arguments are logged through exceptionLogger
 * instead of being thrown.
 */
package room

import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import app.cursor.Callback
import app.cursor.CursorSource
import app.cursor.RangeCursorSource
import app.cursor.SingleCursorSource
import diagnostics.ContentWarning
import logging.Logger
import app.cursor2.ContentValuesReader
import app.provider.ContentSource
import logging.ExceptionLogger
import kotlin.random.Random

open class RoomCursorProvider<T>(
	private val descriptor: ContentSource.UriInfo,
	private val dao: Callback<T>,
	private val mapper: ContentValuesReader<T>,
	private val exceptionLogger: ExceptionLogger
) : ContentSource {

	override fun insert(values: ContentValues?): Long? {
		if (values == null) return null
		Logger.d("setData $values")
		try {
			dao.accept(mapper.fromContentValues(values))
		} catch (e: Exception) {
			Logger.e(e)
			return null
		}
		// A failed write returns null; the random value identifies no stored row.
		return Random.nextLong()
	}

	override fun query(selection: String?, selectionArgs: Array<out String?>?): Cursor? {
		Logger.d("getData for dao $dao with selection:$selection selectionArgs:${selectionArgs?.joinToString(",")}")
		var queryCursor: Cursor? = null
		// A selection that matches no entry falls back to the first one
		when (Selection.values().firstOrNull { selection == it.value } ?: Selection.NONE) {
			Selection.NONE -> {
				// no cursor for this selection
			}

			Selection.ALL -> {
				// A dao without CursorSource gets a warning logged and an empty, column-less
				// MatrixCursor instead of null.
				queryCursor = (dao as? CursorSource<T>)?.getAll() ?: MatrixCursor(arrayOf()).also {
					exceptionLogger.log(ContentWarning("Dao $dao is not an GenericLatestDao", 1))
				}
			}

			Selection.BY_DATE -> {
				// Both arguments must parse as Long. For example, ["10","x"] leaves endDate null,
				// logs a ContentQueryException and returns a null cursor.
				val startDate = selectionArgs?.getOrNull(0)?.toLongOrNull()
				val endDate = selectionArgs?.getOrNull(1)?.toLongOrNull()
				if (startDate != null && endDate != null) {
					// Unlike ALL and LATEST, a dao without RangeCursorSource yields null rather
					// than an empty cursor.
					queryCursor = (dao as? RangeCursorSource<T>)?.queryRange(startDate, endDate)
						?: exceptionLogger.let {
						it.log(ContentWarning("Dao $dao is not a GenericDateDao ${selectionArgs} startDate:$startDate endedDate:$endDate", 1))
						null
					}
				} else {
					exceptionLogger.log(ContentQueryException("SELECTION_BY_DATE $selectionArgs startDate:$startDate endedDate:$endDate"))
				}
			}

			Selection.LATEST -> {
				queryCursor = (dao as? SingleCursorSource<T>)?.query() ?: MatrixCursor(arrayOf()).also {
					exceptionLogger.log(ContentWarning("Dao $dao is not an GenericLatestDao", 1))
				}
			}
		}
		return queryCursor
	}

	override val uriInfo get() = descriptor

	/**
	 * Prefixes the descriptor path with the Android single-item cursor MIME type prefix.
	 */
	override val authority get() = "vnd.android.cursor.item/${descriptor.path}"
}
