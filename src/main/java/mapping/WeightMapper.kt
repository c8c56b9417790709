/*
 * Converts weight between provider cursors, ContentValues and the Room row type, using only the
 * date (epoch milliseconds) and weight (kilograms) columns in every direction.
 */
package mapping

import android.content.ContentValues
import android.database.Cursor
import app.cursor2.ContentValuesReader
import app.cursor2.CursorMapper
import app.health.Weight
import app.weight.DbWeight
import java.util.Date

/** Weight as the suite's providers exchange it: columns date and weight (kg). */
class WeightMapper : CursorMapper<Weight>, ContentValuesReader<DbWeight> {
    /**
     * No id column is read, so a cursor carrying only date and weight is enough.
     */
    override fun fromCursor(cursor: Cursor) = Weight(
        Date(cursor.getLong(cursor.getColumnIndexOrThrow("date"))),
        cursor.getDouble(cursor.getColumnIndexOrThrow("weight")),
    )

    override fun toContentValues(value: Weight) = ContentValues().apply {
        put("date", value.date.time)
        put("weight", value.weightInKg)
    }

    /**
     * The id is not passed and is left to DbWeight's own default.
     */
    override fun fromContentValues(values: ContentValues) =
        DbWeight(date = values.getAsLong("date"), weightInKg = values.getAsDouble("weight"))
}
