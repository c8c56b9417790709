/*
 * Picks the suite category of the running app by comparing its package name with each category's
 * package-name string resource, in list order, each time it composes.
 */
package app.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.evrobex.android.yogacoach.R

/**
 * Order matters only if two resources hold the same name: firstOrNull returns the earlier pair.
 */
private val packages = listOf(
    R.string.coachsuite_fitness_package to Category.Fitness,
    R.string.coachsuite_running_package to Category.Running,
    R.string.coachsuite_nutrition_package to Category.Nutrition,
    R.string.coachsuite_mental_package to Category.Mental,
    R.string.coachsuite_yoga_package to Category.Yoga,
)

/** The suite app this is, from its package name; Fitness when none matches. */
@Composable
fun currentCategory(): Category {
    val context = LocalContext.current
    // The strings are read through the current Context, so they come from that Context's
    // resources.
    return packages.firstOrNull { context.getString(it.first) == context.packageName }?.second ?: Category.Fitness
}
