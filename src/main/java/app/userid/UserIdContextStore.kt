/*
 * Stores the user id as a string through a content provider under the given authority, at path
 * userId, reading and writing column user_id.
 */
package app.userid

import android.content.Context
import app.yoga.provider.ContentProviderStore
import database.StringColumnMapper

class UserIdContextStore(appContext: Context, authority: String) : ContentProviderStore<String>(
    appContext = appContext,
    authority = authority, path = "userId",
    defaultKey = "user_id",
    converter = StringColumnMapper(columnName = "user_id")
)
