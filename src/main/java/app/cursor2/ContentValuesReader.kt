/*
 * Contract for building a T from an Android ContentValues row.
 */
package app.cursor2

import android.content.ContentValues

interface ContentValuesReader<T> {
    fun fromContentValues(values: ContentValues): T
}
