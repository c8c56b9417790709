/*
 * Room DAO for DbWeight. accept inserts one row inside a transaction through an adapter built once
 * in the constructor. getAll, query and queryRange return raw cursors that the caller must close.
 * A zero id means a new row.
 */
package weight;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.weight.DbWeight;
import app.weight.WeightDao;

/**
 * Generated-style Room implementation of WeightDao: inserts replace rows with the same key, and every
 * query hands back the raw cursor, which the caller closes.
 */
public final class WeightDaoImpl implements WeightDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DbWeight> __insertionAdapterOfDbWeight;

    public WeightDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbWeight = new EntityInsertionAdapter<DbWeight>(__db) {
            @Override
            protected String createQuery() {
                // nullif binds NULL in place of id 0, so the row is written without an explicit
                // id. A non-zero id such as 7 goes in as 7 and, through OR REPLACE, overwrites row
                // 7.
                return "INSERT OR REPLACE INTO `DbWeight` (`id`,`date`,`weight`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DbWeight entity) {
                // Binding positions 1 to 3 follow the column order of the insert statement above.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDate());
                statement.bindDouble(3, entity.getWeightInKg());
            }
        };
    }

    @Override
    public void accept(DbWeight value) {
        // Throws if called inside a suspending transaction on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbWeight.insert(value);
            // If insert throws, this line is skipped and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Cursor getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbWeight", 0);
        return __db.query(_statement);
    }

    @Override
    public Cursor query() {
        // Returns only the most recent weight by date. When two rows share the newest date, either
        // may come back. An empty table gives an empty cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbWeight ORDER BY date DESC LIMIT 1", 0);
        return __db.query(_statement);
    }

    @Override
    public Cursor queryRange(long start, long end) {
        // BETWEEN includes both ends, so a weight dated exactly start or end is returned. If start
        // is greater than end, the cursor is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbWeight WHERE date BETWEEN ? AND ?", 2);
        _statement.bindLong(1, start);
        _statement.bindLong(2, end);
        return __db.query(_statement);
    }
}
