/*
 * Combines the cursor, single-item and range cursor source contracts for DbWorkout into one
 * interface.
 */
package workout

import app.cursor.CursorSource
import app.cursor.RangeCursorSource
import app.cursor.SingleCursorSource

interface DbWorkoutStore :
    CursorSource<DbWorkout>,
    SingleCursorSource<DbWorkout>,
    RangeCursorSource<DbWorkout>
