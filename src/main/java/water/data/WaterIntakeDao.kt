/*
 * Room DAO for DbWaterIntake rows, combining the range and plain cursor-source interfaces.
 */
package water.data

import androidx.room.Dao
import app.cursor.CursorSource
import app.cursor.RangeCursorSource

@Dao
interface WaterIntakeDao : RangeCursorSource<DbWaterIntake>, CursorSource<DbWaterIntake>
