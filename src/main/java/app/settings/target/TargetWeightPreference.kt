package app.settings.target

import android.content.Context
import app.yoga.provider.ContentProviderStore
import database.TargetWeightMapper

/**
 * Stores a Double in the "targetWeight" source under "target_weight", converted by
 * TargetWeightMapper.
 */
class TargetWeightPreference(appContext: Context, authority: String) : ContentProviderStore<Double>(
    context = appContext,
    authority = authority,
    sourceId = "targetWeight",
    name = "target_weight",
    valueMapper = TargetWeightMapper(),
) {

    class ContextHolder(val context: Context)
}
