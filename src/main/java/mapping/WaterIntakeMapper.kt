/*
 * Converts water intake between provider cursors, ContentValues and the Room row type. fromCursor
 * reads id, date and litres by column name, toContentValues writes only date and litres, and
 * fromContentValues builds a new row from those two keys.
 */
package mapping

import android.content.ContentValues
import android.database.Cursor
import app.cursor2.ContentValuesReader
import app.cursor2.CursorMapper
import app.health.WaterIntake
import java.util.Date
import water.data.DbWaterIntake

/** Water intake as the suite's providers exchange it: columns date and water_intake_in_liters. */
class WaterIntakeMapper : CursorMapper<WaterIntake>, ContentValuesReader<DbWaterIntake> {
    /**
     * getColumnIndexOrThrow throws when a column is missing, and date comes back as epoch
     * milliseconds because toContentValues writes Date.time.
     */
    override fun fromCursor(cursor: Cursor) = WaterIntake(
        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        Date(cursor.getLong(cursor.getColumnIndexOrThrow("date"))),
        cursor.getDouble(cursor.getColumnIndexOrThrow("water_intake_in_liters")),
    )

    override fun toContentValues(value: WaterIntake) = ContentValues().apply {
        put("date", value.date.time)
        put("water_intake_in_liters", value.waterIntakeInLiters)
    }

    /**
     * The id passed here is 0, which WaterIntakeDaoImpl's insert turns into NULL through nullif,
     * so the row is written as a new one rather than replacing an existing id.
     */
    override fun fromContentValues(values: ContentValues) =
        DbWaterIntake(0, values.getAsLong("date"), values.getAsDouble("water_intake_in_liters"))
}
