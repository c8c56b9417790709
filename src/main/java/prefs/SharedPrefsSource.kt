package prefs

import android.content.SharedPreferences
import app.provider.ContentSource
import app.yoga.provider.PreferenceCursorSource

/**
 * Serves the user's name, kept in the same preferences as the user id, under path userName.
 */
class SharedPrefsSource(preferences: SharedPreferences) :
    PreferenceCursorSource(ContentSource.UriInfo("userName", 3), preferences, "user_name")
