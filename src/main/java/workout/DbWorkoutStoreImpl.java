/*
 * Writes DbWorkout rows through Room and reads them back as cursors. The constructor builds one
 * insertion adapter whose bind step fills the insert's ten placeholders in the same order as its
 * column list. accept runs each insert inside its own transaction. The three reads differ only in
 * their SQL: every row, the single latest row by date, or an inclusive date range.
 */
package workout;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Generated-style Room implementation of DbWorkoutStore: inserts replace rows with the same key, and every
 * query hands back the raw cursor, which the caller closes.
 */
public final class DbWorkoutStoreImpl implements DbWorkoutStore {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DbWorkout> __insertionAdapterOfDbWorkout;

    public DbWorkoutStoreImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbWorkout = new EntityInsertionAdapter<DbWorkout>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity still carrying 0 is not stored
                // under key 0; any other id replaces the row that already holds it.
                return "INSERT OR REPLACE INTO `DbWorkout` (`id`,`date`,`duration`,`calories`,`distance`,`type`,`origin`,`session_id`,`session_name`,`editable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DbWorkout entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDate());
                statement.bindDouble(3, entity.getDuration());
                statement.bindDouble(4, entity.getCalories());
                // A missing distance is stored as SQL NULL, not as a number.
                if (entity.getDistance() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getDistance());
                }
                // Both enums are stored by constant name.
                statement.bindString(6, entity.getType().name());
                statement.bindString(7, entity.getOrigin().name());
                if (entity.getSessionId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSessionId());
                }
                if (entity.getSessionName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSessionName());
                }
                // The boolean is stored as an integer, 1 for true and 0 for false.
                statement.bindLong(10, entity.getEditable() ? 1 : 0);
            }
        };
    }

    @Override
    public void accept(DbWorkout value) {
        // Room checks that this blocking insert is not made from inside a suspending transaction
        // on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbWorkout.insert(value);
            __db.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful rolls back, so an insert that throws leaves
            // nothing written.
            __db.endTransaction();
        }
    }

    @Override
    public Cursor getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbWorkout", 0);
        return __db.query(_statement);
    }

    @Override
    public Cursor query() {
        // At most one row, the one with the greatest date; an empty table gives an empty cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbWorkout ORDER BY date DESC LIMIT 1", 0);
        return __db.query(_statement);
    }

    @Override
    public Cursor queryRange(long start, long end) {
        // BETWEEN includes both ends: start 100 and end 200 match dates 100 and 200; if start is
        // above end, no row matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbWorkout WHERE date BETWEEN ? AND ?", 2);
        _statement.bindLong(1, start);
        _statement.bindLong(2, end);
        return __db.query(_statement);
    }
}
