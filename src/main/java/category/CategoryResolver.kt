/*
 * Maps each Category to a display title, a fixed English subtitle and a store package name read
 * from string resources; each when lists every category with no else branch, so a new category
 * does not compile until it is added here.
 */
package category

import android.content.Context
import app.category.Category
import com.evrobex.android.yogacoach.R

/** How each app of the suite is named and described, and its store package. */
object CategoryResolver {
    /**
     * For example, Fitness gives "Fitness Coach".
     */
    fun title(category: Category) = "${category.name} Coach"

    fun subtitle(category: Category, context: Context): String = when (category) {
        Category.Fitness -> "Workouts at home"
        Category.Running -> "Running plans"
        Category.Nutrition -> "Healthy eating"
        Category.Mental -> "Meditation and sleep"
        Category.Yoga -> "Yoga sessions"
    }

    fun packageName(category: Category, context: Context): String = context.getString(
        when (category) {
            Category.Fitness -> R.string.coachsuite_fitness_package
            Category.Running -> R.string.coachsuite_running_package
            Category.Nutrition -> R.string.coachsuite_nutrition_package
            Category.Mental -> R.string.coachsuite_mental_package
            Category.Yoga -> R.string.coachsuite_yoga_package
        }
    )
}
