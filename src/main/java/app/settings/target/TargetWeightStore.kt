package app.settings.target

import android.content.SharedPreferences
import app.provider.ContentSource
import app.yoga.provider.PreferenceCursorSource

/**
 * Exposes the "target_weight" preference as the "targetWeight" table at version 5.
 */
class TargetWeightStore(preferences: SharedPreferences) : PreferenceCursorSource(
    info = ContentSource.UriInfo(tableName = "targetWeight", versionCode = 5),
    preferences = preferences,
    preferenceKey = "target_weight",
)
