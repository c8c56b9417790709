package managers

import app.category.Category
import app.provider.ProviderConfig

/** This app's place in the Coach suite, and the sibling apps with whether each is installed. */
class B2BAppsSuiteManager(
    val category: Category,
    private val sources: List<ProviderConfig>,
) {
    data class SuiteApp(val category: Category, val installed: Boolean)

    /** A sibling app is installed when its content provider can be found. */
    fun apps(): List<SuiteApp> = sources.mapNotNull { config ->
        config.category?.let { category ->
            SuiteApp(category, config.appContext.packageManager.resolveContentProvider(config.authority ?: "", 0) != null)
        }
    }
}
