package database

import android.content.ContentValues
import android.database.Cursor
import app.yoga.provider.ContentProviderStore.NoColumnException
import logging.Logger

class StringColumnMapper(private val columnName: String) : CursorMapper<String> {

    override fun readValue(cursor: Cursor?): String? {
        var setNameField: String? = null

        // A null or empty cursor yields null.
        if (cursor != null && cursor.moveToFirst()) {

            val setNameIndex = cursor.getColumnIndex(columnName)
            // A missing column is reported, not thrown, and the result stays null.
            if (setNameIndex < 0) {
                Logger.e(NoColumnException(columnName))
            } else if (!cursor.isNull(setNameIndex)) {
                setNameField = cursor.getString(setNameIndex)
            }

            // Reached only after a first row was found.
            cursor.close()
        } else {
            cursor?.close()
        }
        return setNameField
    }

    override fun toContentValues(value: String): ContentValues = ContentValues().apply {
        put(columnName, value)
    }

}
