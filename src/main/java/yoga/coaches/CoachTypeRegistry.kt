/*
 * Maps coach-type names to Category values; lookup is exact, so differently cased or unknown names
 * yield null.
 */
package yoga.coaches

import app.category.Category

internal object CoachTypeRegistry {

    val coachTypesByName = mapOf(
        "nutricoach" to Category.Nutrition,
        "fitnesscoach" to Category.Fitness,
        "runningcoach" to Category.Running,
        "mentalcoach" to Category.Mental,
        "yogacoach" to Category.Yoga,
    )
}
