package appicon

import androidx.compose.runtime.Composable
import app.category.Category
import app.category.currentCategory
import com.evrobex.android.yogacoach.R

/** The icon and name of each app of the suite, and which one this is. */
object AppIconMapper {
    fun iconRes(app: Category): Int = when (app) {
        Category.Fitness -> R.drawable.ic_app_fitness
        Category.Running -> R.drawable.ic_app_running
        Category.Nutrition -> R.drawable.ic_app_nutrition
        Category.Mental -> R.drawable.ic_app_mental
        Category.Yoga -> R.drawable.ic_app_yoga
    }

    fun label(app: Category): String = app.name

    @Composable
    fun current(): Category = currentCategory()
}
