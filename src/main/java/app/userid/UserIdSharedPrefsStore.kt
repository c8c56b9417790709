/*
 * Reads the user id from shared preferences under key user_id and exposes it as a cursor source
 * for userId.
 */
package app.userid

import android.content.SharedPreferences
import app.provider.ContentSource
import app.yoga.provider.PreferenceCursorSource

internal class UserIdSharedPrefsStore(preferences: SharedPreferences) :
    PreferenceCursorSource(ContentSource.UriInfo("userId", 1), preferences, "user_id")
