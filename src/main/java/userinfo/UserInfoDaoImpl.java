/*
 * Room DAO for DbUserInfo. The insert adapter is built once in the constructor and reused by
 * accept, which writes one row inside a transaction. getAll and query return raw cursors that the
 * caller must close. Gender is bound as its name from EnumLabels.
 */
package userinfo;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import coach.userinfo.DbUserInfo;
import coach.userinfo.UserInfoDao;

import util.labels.EnumLabels;

/**
 * Generated-style Room implementation of UserInfoDao: inserts replace rows with the same key, and every
 * query hands back the raw cursor, which the caller closes.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DbUserInfo> __insertionAdapterOfDbUserInfo;

    public UserInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter compiles the insert statement once and rebinds it for each entity.
        this.__insertionAdapterOfDbUserInfo = new EntityInsertionAdapter<DbUserInfo>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row with an existing id overwrites the stored gender instead
                // of failing on the key.
                return "INSERT OR REPLACE INTO `DbUserInfo` (`id`,`gender`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DbUserInfo entity) {
                statement.bindLong(1, entity.getId());
                // Gender is kept as 1 Undefined, 2 Female, 3 Male and stored by name.
                statement.bindString(2, EnumLabels.genderName(entity.getGender()));
            }
        };
    }

    @Override
    public void accept(DbUserInfo value) {
        // Throws if called inside a suspending transaction on this thread, where a blocking call
        // is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbUserInfo.insert(value);
            // endTransaction without this call rolls back. If insert throws, this line is skipped
            // and nothing is written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Cursor getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbUserInfo", 0);
        return __db.query(_statement);
    }

    @Override
    public Cursor query() {
        // There is no ORDER BY, so with several rows the one returned is SQLite's choice. An empty
        // table gives an empty cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbUserInfo LIMIT 1", 0);
        return __db.query(_statement);
    }
}
