/*
 * Content-provider-backed store of a Double target weight under path targetWeight and key
 * target_weight, converted by TargetWeightMapper; ContextHolder only wraps a Context.
 */
package app.settings.target

import android.content.Context
import app.yoga.provider.ContentProviderStore
import database.TargetWeightMapper

class TargetWeightPreference(appContext: Context, authority: String) : ContentProviderStore<Double>(
    appContext = appContext,
    authority = authority,
    path = "targetWeight",
    defaultKey = "target_weight",
    converter = TargetWeightMapper(),
) {

    class ContextHolder(val context: Context)
}
