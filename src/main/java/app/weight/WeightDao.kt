/*
 * Room DAO for weight rows; every query it offers comes from the three cursor-source interfaces it
 * extends.
 */
package app.weight

import androidx.room.Dao
import app.cursor.CursorSource
import app.cursor.RangeCursorSource
import app.cursor.SingleCursorSource

@Dao
interface WeightDao: CursorSource<DbWeight>, SingleCursorSource<DbWeight>, RangeCursorSource<DbWeight>
