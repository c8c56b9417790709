/*
 * Builds a Workout from the caller's session data, with calories estimated by CaloriesManager from
 * activity type and duration, tags it with the injected category, and sends it to the content
 * handler.
 */
package app.coach2

import app.health.ActivityType
import app.health.Workout
import app.category.Category
import app.data.ContentHandler
import java.util.Date

class WorkoutManager(
    private val workoutContentHandler: ContentHandler<Workout>,
    private val caloriesManager: CaloriesManager,
    private val coachSuiteApp: Category
) {
    suspend fun addWorkout(
        date: Date,
        duration: Double,
        type: ActivityType,
        sessionId: String,
        sessionName: String
    ) {
        val caloriesBurned = caloriesManager.estimate(type, duration)
        workoutContentHandler.send(
            Workout(date, duration, caloriesBurned, null, type, coachSuiteApp, sessionId, sessionName, false)
        )
    }

}
