package app.yoga.provider

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import app.provider.ContentSource
import app.provider.ContentSource.UriInfo
import kotlin.random.Random

/**
 * A [ContentSource] which wraps a [SharedPreferences] reference and
 * exposes a single key as a one-column cursor.
 */
open class PreferenceCursorSource(
    private val schema: UriInfo,
    private val prefs: SharedPreferences,
    private val key: String
) : ContentSource {
    /**
     * Selection arguments are ignored. Returns null when the key is unset, otherwise a one-row
     * cursor with a single column named after the key.
     */
    final override fun query(selection: String?, selectionArgs: Array<out String?>?): Cursor? {
        val str = prefs.getString(key, null)
        return if (str != null) {
            val c = MatrixCursor(arrayOf(key))
            c.addRow(arrayOf(str))
            c
        } else null
    }

    final override val authority: String get() = "vnd.android.cursor.item/${schema.path}"

    final override val uriInfo: UriInfo get() = schema

    // Returns a random id for the stored value, or null when nothing was given.
    final override fun insert(values: ContentValues?): Long? {
        // A null input writes nothing to the preferences.
        if (values == null) return null
        val editor = prefs.edit()
        editor?.let {
            it.putString(key, values.getAsString(key))
            it.apply()
        }
        // The id comes from neither the key nor the value, so each call returns a different
        // number.
        return Random.nextLong()
    }

}
