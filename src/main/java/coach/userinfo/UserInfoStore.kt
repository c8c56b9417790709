package coach.userinfo

import app.provider.ContentSource
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import logging.ExceptionLogger
import room.RoomCursorProvider
import userinfo.convert.UserInfoConverter

/**
 * Serves the user info row under the "userInfo" content source path.
 */
class UserInfoStore(
    database: PersonalDatabase,
    exceptionLogger: ExceptionLogger,
    converter: UserInfoConverter,
) : RoomCursorProvider<DbUserInfo>(
    ContentSource.UriInfo("userInfo", 6),
    database.userInfoDao(),
    converter,
    exceptionLogger,
)
