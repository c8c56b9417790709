/*
 * Converts a value of type T from a cursor and into ContentValues.
 */
package database

import android.content.ContentValues
import android.database.Cursor

interface CursorMapper<T> {
    fun readValue(cursor: Cursor?): T?
    fun toContentValues(value: T): ContentValues
}
