/*
 * Reads the target_weight column of the first cursor row as a Double and writes a Double back
 * under that same name.
 */
package database

import android.content.ContentValues
import android.database.Cursor
import app.yoga.provider.ContentProviderStore.NoColumnException
import logging.Logger

class TargetWeightMapper : CursorMapper<Double> {

    private val columnName = "target_weight"

    /**
     * A null cursor yields null through the safe call. An empty cursor, a missing column or an SQL
     * NULL also yields null.
     */
    override fun readValue(cursor: Cursor?): Double? = cursor?.run {
        var targetWeight: Double? = null

        if (moveToFirst()) {
            targetWeight = getColumnIndex(columnName).let {
                if (it < 0) {
                    Logger.e(NoColumnException(columnName))
                }

                when {
                    it < 0 -> null
                    isNull(it) -> null
                    else -> getDouble(it)
                }
            }
        }
        // Runs whether or not a row existed, so any non-null cursor is closed here.
        close()

        targetWeight
    }

    override fun toContentValues(value: Double): ContentValues = ContentValues().apply {
        put(columnName, value)
    }

}
