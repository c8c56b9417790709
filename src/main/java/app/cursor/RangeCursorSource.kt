/*
 * A callback that can also supply a cursor for a start-to-end range, or null.
 */
package app.cursor

import android.database.Cursor

interface RangeCursorSource<T> : Callback<T> {
    fun queryRange(start: Long, end: Long): Cursor?
}
