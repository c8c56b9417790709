/*
 * Room entity holding one stored workout: its measurements, activity type, source Category and
 * optional session fields.
 */
package workout

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.health.ActivityType
import app.category.Category

/**
 * Leaving id at 0 lets Room assign a new key on insert.
 */
@Entity
data class DbWorkout(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val date: Long,
    val duration: Double,
    val calories: Double,
    val distance: Double?,
    val type: ActivityType,
    val origin: Category,
    @ColumnInfo(name = "session_id")
    val sessionId: String?,
    @ColumnInfo(name = "session_name")
    val sessionName: String?,
    val editable: Boolean
)
