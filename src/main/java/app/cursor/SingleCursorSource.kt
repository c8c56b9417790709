/*
 * A callback that can also supply a cursor from one query, or null.
 */
package app.cursor

import android.database.Cursor

interface SingleCursorSource<T> : Callback<T> {
    fun query(): Cursor?
}
