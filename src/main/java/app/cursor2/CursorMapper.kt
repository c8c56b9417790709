/*
 * Two-way mapping that reads a T from a Cursor and writes it back as ContentValues.
 */
package app.cursor2

import android.content.ContentValues
import android.database.Cursor

interface CursorMapper<T> {

    fun fromCursor(cursor: Cursor): T


    fun toContentValues(value: T): ContentValues
}
