/*
 * Describes one workout on a date; distance and the session fields may be null.
 */
package app.health

import app.category.Category
import java.util.Date

public data class Workout(
    val date: Date,
    val duration: Double,
    val calories: Double,
    val distance: Double?,
    val type: ActivityType,
    val origin: Category,
    val sessionId: String?,
    val sessionName: String?,
    val editable: Boolean
)
