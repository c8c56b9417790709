/*
 * Declares the Room DAO for DbUserInfo rows by inheriting both cursor source contracts.
 */
package coach.userinfo

import androidx.room.Dao
import app.cursor.CursorSource
import app.cursor.SingleCursorSource

@Dao
interface UserInfoDao : CursorSource<DbUserInfo>, SingleCursorSource<DbUserInfo>
