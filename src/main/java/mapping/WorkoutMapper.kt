/*
 * Converts workouts between provider cursors, ContentValues and the Room row type. The date is
 * kept as epoch milliseconds. Activity type and origin travel as enum constant names, so every
 * reader and writer must share the same constant names. Distance and the session fields may be
 * absent.
 */
package mapping

import android.content.ContentValues
import android.database.Cursor
import app.category.Category
import app.cursor2.ContentValuesReader
import app.cursor2.CursorMapper
import app.health.ActivityType
import app.health.Workout
import java.util.Date
import workout.DbWorkout

/** Workouts as the suite's providers exchange them; type and origin go by constant name. */
class WorkoutMapper : CursorMapper<Workout>, ContentValuesReader<DbWorkout> {
    override fun fromCursor(cursor: Cursor) = with(cursor) {
        // The distance index is looked up once so that isNull can be checked before reading. A
        // NULL distance therefore becomes null instead of a number.
        val distance = getColumnIndexOrThrow("distance")
        Workout(
            Date(getLong(getColumnIndexOrThrow("date"))),
            getDouble(getColumnIndexOrThrow("duration")),
            getDouble(getColumnIndexOrThrow("calories")),
            if (isNull(distance)) null else getDouble(distance),
            ActivityType.valueOf(getString(getColumnIndexOrThrow("type"))),
            Category.valueOf(getString(getColumnIndexOrThrow("origin"))),
            getString(getColumnIndexOrThrow("session_id")),
            getString(getColumnIndexOrThrow("session_name")),
            getInt(getColumnIndexOrThrow("editable")) != 0,
        )
    }

    override fun toContentValues(value: Workout) = ContentValues().apply {
        put("date", value.date.time)
        put("duration", value.duration)
        put("calories", value.calories)
        put("distance", value.distance)
        // Written by name so that fromCursor and fromContentValues can read it back with valueOf.
        put("type", value.type.name)
        put("origin", value.origin.name)
        put("session_id", value.sessionId)
        put("session_name", value.sessionName)
        // The Boolean is stored by the provider as an integer, which matches the non-zero test in
        // fromCursor.
        put("editable", value.editable)
    }

    /**
     * Mirrors toContentValues key for key, so a value written by one side reads back unchanged
     * through the other.
     */
    override fun fromContentValues(values: ContentValues) = DbWorkout(
        date = values.getAsLong("date"),
        duration = values.getAsDouble("duration"),
        calories = values.getAsDouble("calories"),
        distance = values.getAsDouble("distance"),
        type = ActivityType.valueOf(values.getAsString("type")),
        origin = Category.valueOf(values.getAsString("origin")),
        sessionId = values.getAsString("session_id"),
        sessionName = values.getAsString("session_name"),
        editable = values.getAsBoolean("editable"),
    )
}
