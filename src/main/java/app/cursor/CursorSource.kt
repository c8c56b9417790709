/*
 * A callback that can also supply a cursor over all its rows, or null.
 */
package app.cursor

import android.database.Cursor

interface CursorSource<T> : Callback<T> {
    fun getAll(): Cursor?
}
