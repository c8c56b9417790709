package app.provider

import android.content.Context
import app.category.Category

/**
 * databaseName and settings may be null, so readers of this config must handle their absence.
 */
class ProviderConfig(
    val appContext: Context,
    val databaseName: String?,
    val settings: Category?,
)
