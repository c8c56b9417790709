package app.userid

import android.content.Context
import app.yoga.provider.ContentProviderStore
import database.StringColumnMapper

/**
 * Reads column user_id from table user_id via path userId.
 */
class UserIdContextStore(appContext: Context, authority: String) : ContentProviderStore<String>(
    appContext = appContext,
    authority = authority, path = "userId",
    tableName = "user_id",
    cursorMapper = StringColumnMapper(columnName = "user_id")
)
