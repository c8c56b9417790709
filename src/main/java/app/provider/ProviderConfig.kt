package app.provider

import android.content.Context
import app.category.Category

/**
 * authority and category may be null, so readers of this config must handle their absence.
 */
class ProviderConfig(
    val appContext: Context,
    val authority: String?,
    val category: Category?,
)
