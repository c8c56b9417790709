package workout

import app.health.ActivityType
import app.category.Category

/**
 * id defaults to 0 for rows built in code; distance and both session fields may be null.
 */
data class DbWorkout(
    val id: Int = 0,
    val date: Long,
    val duration: Double,
    val calories: Double,
    val distance: Double?,
    val type: ActivityType,
    val origin: Category,
    val sessionId: String?,
    val sessionName: String?,
    val editable: Boolean
)
