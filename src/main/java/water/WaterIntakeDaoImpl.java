/*
 * Room DAO for DbWaterIntake. accept inserts one row inside a transaction through an adapter built
 * once in the constructor. getAll and queryRange return raw cursors that the caller must close. A
 * zero id means a new row.
 */
package water;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import water.data.DbWaterIntake;
import water.data.WaterIntakeDao;

/**
 * Generated-style Room implementation of WaterIntakeDao: inserts replace rows with the same key, and every
 * query hands back the raw cursor, which the caller closes.
 */
public final class WaterIntakeDaoImpl implements WaterIntakeDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DbWaterIntake> __insertionAdapterOfDbWaterIntake;

    public WaterIntakeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbWaterIntake = new EntityInsertionAdapter<DbWaterIntake>(__db) {
            @Override
            protected String createQuery() {
                // nullif binds NULL in place of id 0, so the row is written without an explicit
                // id. A non-zero id such as 5 goes in as 5 and, through OR REPLACE, overwrites row
                // 5.
                return "INSERT OR REPLACE INTO `DbWaterIntake` (`id`,`date`,`water_intake_in_liters`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DbWaterIntake entity) {
                // Binding positions 1 to 3 follow the column order of the insert statement above.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDate());
                statement.bindDouble(3, entity.getWaterIntakeInLiters());
            }
        };
    }

    @Override
    public void accept(DbWaterIntake value) {
        // Throws if called inside a suspending transaction on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbWaterIntake.insert(value);
            // If insert throws, this line is skipped and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Cursor getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbWaterIntake", 0);
        return __db.query(_statement);
    }

    @Override
    public Cursor queryRange(long start, long end) {
        // BETWEEN includes both ends. With start 1000 and end 2000, rows dated 1000 and 2000 are
        // both returned. If start is greater than end, no rows come back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbWaterIntake WHERE date BETWEEN ? AND ?", 2);
        _statement.bindLong(1, start);
        _statement.bindLong(2, end);
        return __db.query(_statement);
    }
}
