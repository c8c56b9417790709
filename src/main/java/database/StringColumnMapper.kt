/*
 * Reads one string column from the first cursor row and writes a string back under the same column
 * name. Both directions share only the column name given at construction.
 */
package database

import android.content.ContentValues
import android.database.Cursor
import app.yoga.provider.ContentProviderStore.NoColumnException
import logging.Logger

class StringColumnMapper(private val columnName: String) : CursorMapper<String> {

    override fun readValue(cursor: Cursor?): String? {
        var columnValue: String? = null

        if (cursor != null && cursor.moveToFirst()) {

            val columnIndex = cursor.getColumnIndex(columnName)
            if (columnIndex < 0) {
                // A missing column is reported through Logger.e and yields null rather than
                // throwing.
                Logger.e(NoColumnException(columnName))
            } else if (!cursor.isNull(columnIndex)) {
                columnValue = cursor.getString(columnIndex)
            }

            // The cursor is closed on both branches, so callers must not reuse it after readValue.
            cursor.close()
        } else {
            cursor?.close()
        }
        return columnValue
    }

    override fun toContentValues(value: String): ContentValues = ContentValues().apply {
        put(columnName, value)
    }

}
