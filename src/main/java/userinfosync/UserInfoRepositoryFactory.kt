package userinfosync

import android.content.Context
import app.health.UserInfo
import kotlinx.coroutines.CoroutineDispatcher
import logging.ExceptionLogger
import room.RoomContentHandler
import room.RoomHandlerFactory
import userinfo.convert.UserInfoConverter

/** Handlers on the userInfo table of a provider, sharing this factory's converter, logger and dispatcher. */
class UserInfoRepositoryFactory(
    private val context: Context,
    private val converter: UserInfoConverter,
    private val exceptionLogger: ExceptionLogger,
    private val dispatcher: CoroutineDispatcher
) : RoomHandlerFactory<UserInfo> {
    override fun createHandler(authority: String): RoomContentHandler<UserInfo> =
        RoomContentHandler(context, authority, "userInfo", converter, exceptionLogger, dispatcher)
}
