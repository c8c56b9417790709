/*
 * Exposes the target_weight preference as a cursor source registered for path targetWeight with
 * code 5.
 */
package app.settings.target

import android.content.SharedPreferences
import app.provider.ContentSource
import app.yoga.provider.PreferenceCursorSource

class TargetWeightStore(preferences: SharedPreferences) : PreferenceCursorSource(
    schema = ContentSource.UriInfo(path = "targetWeight", code = 5),
    prefs = preferences,
    key = "target_weight",
)
