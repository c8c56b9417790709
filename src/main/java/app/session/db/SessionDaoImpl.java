/*
 * Stores and reads `UserSession` rows in a Room-managed SQLite table, and exposes each operation
 * as a suspend-style call that returns through `CoroutinesRoom.execute` and a `Continuation`. The
 * constructor builds one insertion adapter and one update adapter; both bind a session's seven
 * fields in the same column order. `insert` hands the work to `InsertSessionCallable`, which
 * reaches back into this object's public `__db` and insertion adapter to run its own transaction,
 * while `update` wraps the update adapter in a transaction inline. Each read method acquires a
 * pooled `RoomSQLiteQuery`, binds its arguments, turns cursor rows into `UserSession` objects with
 * the same per-column steps, and releases the query in a `finally` block. Each bind and read of
 * the `type` column goes through the two static converters, which store a `SessionType` as its
 * constant name in text.
 */
package app.session.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.session2.UserSession;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import yoga.domain.SessionType;

/**
 * Implements `SessionDao` for the `UserSession` table. Each public method returns `Object` because
 * `CoroutinesRoom.execute` either returns the finished result or suspends and later delivers it
 * through the given continuation. The caller sees a suspend function's result, not this raw value.
 */
public final class SessionDaoImpl implements SessionDao{
    /**
     * Public so that `InsertSessionCallable` can begin and end transactions on the same database
     * that this class queries. All statements, cursors and transactions in this class run against
     * this one instance.
     */
    public final RoomDatabase __db;
    /**
     * Typed as `Object`, so `bind` casts each argument to `UserSession`. Passing any other type
     * fails with a `ClassCastException` when the statement is bound. `InsertSessionCallable` uses
     * this field directly.
     */
    public final EntityInsertionAdapter<Object> __insertAdapterOfUserSession;
    /**
     * Binds a full row plus the `id` for the WHERE clause. Only `update` uses it, and always
     * inside a transaction.
     */
    public final EntityDeletionOrUpdateAdapter<Object> __updateAdapterOfUserSession;

    /**
     * Both adapters are built once per DAO and kept for its lifetime. Room's statement adapters
     * hold on to one compiled statement and reuse it across calls, so creating them here avoids
     * recompiling the SQL for every write.
     */
    public SessionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserSession = new EntityInsertionAdapter<Object>(__db) {



            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                // Placeholders 1 to 7 must follow the column order in `createQuery`. If either the
                // bind order or the column list changes without the other, values go into the
                // wrong columns without any error.
                UserSession entity = (UserSession) obj;
                // Each nullable reference is checked before binding, because `bindString` and
                // `bindLong` take values, not nulls. A null `id` is written as SQL NULL here.
                if (entity.id == null) statement.bindNull(1);
                else statement.bindString(1, entity.id);

                if (entity.type == null) statement.bindNull(2);
                else statement.bindString(2, __SessionType_toDbValue(entity.type));

                // `startDate` is a boxed `Long`. The null test must come before the `bindLong`
                // call, which unboxes it, or a missing date would throw a `NullPointerException`
                // instead of storing NULL.
                if (entity.startDate == null) statement.bindNull(3);
                else statement.bindLong(3, entity.startDate);

                if (entity.completeDate == null) statement.bindNull(4);
                else statement.bindLong(4, entity.completeDate);

                // `progress` is a primitive `double`, so it is always bound and can never be
                // stored as NULL through this adapter.
                statement.bindDouble(5, entity.progress);
                // Booleans are stored as the integers 1 and 0. The read paths turn them back with
                // `!= 0`, so only 0 reads back as false.
                statement.bindLong(6, (long) (entity.isCompleted ? 1 : 0));
                statement.bindLong(7, (long) (entity.isFavorite ? 1 : 0));
            }

            @Override
            protected String createQuery() {
                // `OR REPLACE` means a row that clashes with an existing one on a primary-key or
                // unique constraint is deleted and the new row inserted. Inserting a session whose
                // key already exists overwrites all seven columns rather than failing.
                return "INSERT OR REPLACE INTO `UserSession` (`id`,`type`,`start_date`,`completed_date`,`progress`,`completed`,`favorite`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfUserSession = new EntityDeletionOrUpdateAdapter<Object>(__db) {

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                // Same cast as the insertion adapter. A wrong argument type fails here at bind
                // time.
                UserSession entity = (UserSession) obj;
                // Placeholders 1 to 7 fill the SET list in the same order as the insertion
                // adapter, so a column change has to be made in both `bind` methods and both SQL
                // strings.
                if (entity.id == null) statement.bindNull(1);
                else statement.bindString(1, entity.id);

                if (entity.type == null) statement.bindNull(2);
                else statement.bindString(2, __SessionType_toDbValue(entity.type));

                if (entity.startDate == null) statement.bindNull(3);
                else statement.bindLong(3, entity.startDate);

                if (entity.completeDate == null) statement.bindNull(4);
                else statement.bindLong(4, entity.completeDate);

                statement.bindDouble(5, entity.progress);
                statement.bindLong(6, (long) (entity.isCompleted ? 1 : 0));
                statement.bindLong(7, (long) (entity.isFavorite ? 1 : 0));

                // Argument of the WHERE `id` = ? clause
                if (entity.id == null)statement.bindNull(8);
                else statement.bindString(8, entity.id);
            }

            @Override
            protected String createQuery() {
                // Placeholders 1 and 8 both receive `entity.id`, so `SET id = ?` writes back the
                // same key it matched on. `OR ABORT` stops the statement on a constraint violation
                // and undoes only that statement's changes. A null `id` makes the WHERE clause `id
                // = NULL`, which matches no row.
                return "UPDATE OR ABORT `UserSession` SET `id` = ?,`type` = ?,`start_date` = ?,`completed_date` = ?,`progress` = ?,`completed` = ?,`favorite` = ? WHERE `id` = ?";
            }
        };
    }



    @Override
    public Object insert(UserSession session, Continuation<? super Unit> continuation) {
        // The `true` flag runs the callable as a write transaction through Room.
        // `InsertSessionCallable` also begins its own transaction on `__db`, which nests inside
        // that one.
        return CoroutinesRoom.execute(__db, true,
                new InsertSessionCallable(this, session),
                continuation
        );
    }


    @Override
    public Object getById(final String id, Continuation<? super UserSession> continuation) {
        // Taken from Room's shared query pool with room for one argument. The callable's `finally`
        // block returns it to the pool after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserSession WHERE id = ? LIMIT 1", 1);
        // A null `id` is bound as SQL NULL. Because `id = NULL` is never true in SQL, that call
        // finds no row and returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Passed to `CoroutinesRoom.execute` so that cancelling the calling coroutine can also
        // cancel the running SQLite query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // `false` means the read does not open a transaction. The callable runs on Room's query
        // executor rather than on the caller's thread.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable() {
            @Override
            public UserSession call() throws Exception {
                // The cursor is opened inside `call`, so it lives only on the executor thread and
                // is closed in the `finally` block before the result is handed back.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once, before any row is read. If the
                    // table lacks a named column, `getColumnIndexOrThrow` throws
                    // `IllegalArgumentException` and the query fails.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                    final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final UserSession _result;
                    // `moveToFirst` returns false on an empty cursor, and that is the only path
                    // that yields a null result. With `LIMIT 1` there is never a second row to
                    // read.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final SessionType _tmpType;
                        // The type column is read without an `isNull` check. For a NULL cell
                        // `getString` returns null, which the converter maps to a null
                        // `SessionType`. Text that is not one of the six names throws.
                        _tmpType = __SessionType_fromDbValue(SessionDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        final Long _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            // `getLong` returns a primitive that is boxed into the `Long`. The
                            // `isNull` check before it keeps a NULL date as null rather than
                            // turning it into 0.
                            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Long _tmpCompleteDate;
                        if (_cursor.isNull(_cursorIndexOfCompleteDate)) {
                            _tmpCompleteDate = null;
                        } else {
                            _tmpCompleteDate = _cursor.getLong(_cursorIndexOfCompleteDate);
                        }
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final boolean _tmpIsCompleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                        // Any nonzero integer counts as true: a stored 1 or 2 both read as
                        // completed, and only 0 reads as false.
                        _tmpIsCompleted = _tmp != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_1 != 0;
                        // The constructor arguments follow the same field order as the adapters'
                        // bind order: id, type, start, completion date, progress, completed,
                        // favorite.
                        _result = new UserSession(_tmpId, _tmpType, _tmpStartDate, _tmpCompleteDate, _tmpProgress, _tmpIsCompleted, _tmpIsFavorite);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released. After `release` the
                    // pooled query may be handed to another caller, so nothing may use
                    // `_statement` afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByTypes(final List<? extends SessionType> types, Continuation<? super List<app.session2.UserSession>> continuation) {
        // The SQL is built at call time because the number of `IN` placeholders depends on the
        // size of the list. That also means each call compiles a new SQL string.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM UserSession WHERE type in (");
        final int _inputSize = types.size();
        // Adds one `?` per list element, separated by commas. For `[Yin, Hatha]` the text becomes
        // `SELECT * FROM UserSession WHERE type in (?,?) AND completed = 1`. For an empty list
        // nothing is added between the brackets.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")"+" AND completed = 1");
        final String _sql = _stringBuilder.toString();
        // There is one argument per list element and no others. Two types give `_argCount` 2, and
        // the loop below binds indices 1 and 2.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (SessionType _item : types) {
            // A null list element is bound as SQL NULL. `IN` never matches NULL, so that slot adds
            // no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, __SessionType_toDbValue(_item));
            }
            _argIndex = _argIndex + 1;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserSession>>() {
            @Override
            public List<UserSession> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                    final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    // The row count is used only to size the `ArrayList` up front. The loop below,
                    // not this count, decides how many items are added.
                    final int _resultSize = _cursor.getCount();
                    final List<UserSession> _result = new ArrayList<UserSession>(_resultSize);
                    // The cursor starts before the first row, so `moveToNext` visits each row
                    // exactly once. With no matching rows the method returns an empty list, never
                    // null.
                    while (_cursor.moveToNext()) {
                        final UserSession _item_1;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final SessionType _tmpType;
                        _tmpType = __SessionType_fromDbValue(SessionDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        final Long _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Long _tmpCompleteDate;
                        if (_cursor.isNull(_cursorIndexOfCompleteDate)) {
                            _tmpCompleteDate = null;
                        } else {
                            _tmpCompleteDate = _cursor.getLong(_cursorIndexOfCompleteDate);
                        }
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final boolean _tmpIsCompleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                        _tmpIsCompleted = _tmp != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_1 != 0;
                        _item_1 = new UserSession(_tmpId, _tmpType, _tmpStartDate, _tmpCompleteDate, _tmpProgress, _tmpIsCompleted, _tmpIsFavorite);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestIncompleteByType(final SessionType type, Continuation<? super app.session2.UserSession> continuation) {
        // Sorting by `start_date DESC` with `LIMIT 1` returns the incomplete session that started
        // most recently. SQLite orders NULL below every value, so sessions with no start date come
        // last in this order and are picked only if no dated row matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserSession WHERE type = ? AND completed = 0 ORDER BY start_date DESC LIMIT 1", 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            // The type is stored as its constant name, so the same converter used on insert must
            // produce the value compared here. A null type binds NULL, matches no row and gives a
            // null result.
            _statement.bindString(1, __SessionType_toDbValue(type));
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserSession>() {
            @Override
            public UserSession call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                    final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final UserSession _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final SessionType _tmpType;
                        _tmpType = __SessionType_fromDbValue(SessionDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        final Long _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Long _tmpCompleteDate;
                        if (_cursor.isNull(_cursorIndexOfCompleteDate)) {
                            _tmpCompleteDate = null;
                        } else {
                            _tmpCompleteDate = _cursor.getLong(_cursorIndexOfCompleteDate);
                        }
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final boolean _tmpIsCompleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                        _tmpIsCompleted = _tmp != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_1 != 0;
                        _result = new UserSession(_tmpId, _tmpType, _tmpStartDate, _tmpCompleteDate, _tmpProgress, _tmpIsCompleted, _tmpIsFavorite);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findInRange(final long dateFrom, final long dateTo, final SessionType type, Continuation<? super app.session2.UserSession> continuation) {
        // Five arguments: `dateFrom` and `dateTo` are each bound twice, once for the `start_date`
        // range and once for the `completed_date` range. `BETWEEN` includes both ends, so with 100
        // and 200 a start date of exactly 100 or 200 matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserSession WHERE start_date BETWEEN ? AND ? OR completed_date BETWEEN ? AND ? AND type = ? LIMIT 1", 5);
        _statement.bindLong(1, dateFrom);
        _statement.bindLong(2, dateTo);
        _statement.bindLong(3, dateFrom);
        _statement.bindLong(4, dateTo);
        // The `SessionType` is turned into its stored name before binding. It goes in as
        // placeholder 5, the last one in the SQL text.
        _statement.bindString(5, __SessionType_toDbValue(type));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserSession>() {
            @Override
            public UserSession call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                    final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final UserSession _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final SessionType _tmpType;
                        _tmpType = __SessionType_fromDbValue(SessionDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        final Long _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Long _tmpCompleteDate;
                        if (_cursor.isNull(_cursorIndexOfCompleteDate)) {
                            _tmpCompleteDate = null;
                        } else {
                            _tmpCompleteDate = _cursor.getLong(_cursorIndexOfCompleteDate);
                        }
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final boolean _tmpIsCompleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                        _tmpIsCompleted = _tmp != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_1 != 0;
                        _result = new UserSession(_tmpId, _tmpType, _tmpStartDate, _tmpCompleteDate, _tmpProgress, _tmpIsCompleted, _tmpIsFavorite);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final app.session2.UserSession session, Continuation<? super Unit> continuation) {
        // `true` runs the callable as a write transaction through Room. No cancellation signal is
        // passed, unlike the read methods.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // `handle` returns the number of rows changed, which is discarded. If no row
                    // has the session's `id`, the call completes normally with nothing changed.
                    __updateAdapterOfUserSession.handle(session);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // `endTransaction` commits only if `setTransactionSuccessful` was reached. If
                    // `handle` throws, the work is rolled back and the exception still reaches the
                    // caller.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFavorites(Continuation<? super List<app.session2.UserSession>> continuation) {
        // No arguments are bound. A row counts as a favorite only if its column holds exactly 1,
        // which is what the adapters write for true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserSession WHERE favorite = 1", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserSession>>() {

            @Override
            public List<UserSession> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                    final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    // As in the other list queries, the count only sizes the list up front. An
                    // empty result gives an empty list.
                    final int _resultSize = _cursor.getCount();
                    final List<UserSession> _result = new ArrayList<UserSession>(_resultSize);
                    while (_cursor.moveToNext()) {
                        final UserSession _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final SessionType _tmpType;
                        _tmpType = __SessionType_fromDbValue(SessionDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        final Long _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Long _tmpCompleteDate;
                        if (_cursor.isNull(_cursorIndexOfCompleteDate)) {
                            _tmpCompleteDate = null;
                        } else {
                            _tmpCompleteDate = _cursor.getLong(_cursorIndexOfCompleteDate);
                        }
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final boolean _tmpIsCompleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                        _tmpIsCompleted = _tmp != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_1 != 0;
                        _item = new UserSession(_tmpId, _tmpType, _tmpStartDate, _tmpCompleteDate, _tmpProgress, _tmpIsCompleted, _tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCompletedInRange(final long dateFrom, final long dateTo, final List<? extends SessionType> types, Continuation<? super app.session2.UserSession> continuation) {
        // Built at call time because the `IN` list has one placeholder per type. The two date
        // placeholders follow after it.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM UserSession WHERE type in (");
        final int _inputSize = types.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Placeholders are numbered by their position in the text, so the type placeholders take
        // indices 1 to n and the two dates take n+1 and n+2.
        _stringBuilder.append(")AND completed_date BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // Only sessions marked completed count, and `LIMIT 1` stops after the first matching row.
        _stringBuilder.append(" AND completed = 1 LIMIT 1");
        final String _sql = _stringBuilder.toString();
        // For three types, `_argCount` is 2 + 3 = 5: types at indices 1, 2 and 3, `dateFrom` at 4
        // and `dateTo` at 5.
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds each type by its stored name in list order. Null entries become SQL NULL, which no
        // row's type can equal.
        for (SessionType _item : types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, __SessionType_toDbValue(_item));
            }
            _argIndex = _argIndex + 1;
        }
        // The type loop has already moved `_argIndex` to n+1, so this assignment sets the same
        // value again. With three types, `dateFrom` goes to index 4.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, dateFrom);
        // `_argCount` is always the last index, so `dateTo` fills the second placeholder of the
        // `BETWEEN` range whatever the list size.
        _argIndex = _argCount;
        _statement.bindLong(_argIndex, dateTo);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserSession>() {
            @Override
            public UserSession call() throws Exception {
                // Same single-row read as `getById`: an empty cursor gives null, and the query
                // goes back to the pool in `finally`.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                    final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final UserSession _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final SessionType _tmpType;
                        _tmpType = __SessionType_fromDbValue(SessionDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        final Long _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Long _tmpCompleteDate;
                        if (_cursor.isNull(_cursorIndexOfCompleteDate)) {
                            _tmpCompleteDate = null;
                        } else {
                            _tmpCompleteDate = _cursor.getLong(_cursorIndexOfCompleteDate);
                        }
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final boolean _tmpIsCompleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                        _tmpIsCompleted = _tmp != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_1 != 0;
                        _result = new UserSession(_tmpId, _tmpType, _tmpStartDate, _tmpCompleteDate, _tmpProgress, _tmpIsCompleted, _tmpIsFavorite);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<app.session2.UserSession>> continuation) {
        // Reads every row with no filter and no order. The whole table is turned into
        // `UserSession` objects in memory at once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserSession", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserSession>>() {


            @Override
            public List<UserSession> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                    final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    // The count sizes the list up front. Every row is kept, and an empty table
                    // gives an empty list.
                    final int _resultSize = _cursor.getCount();
                    final List<UserSession> _result = new ArrayList<UserSession>(_resultSize);
                    // A row whose `type` text is not one of the six known names makes the
                    // converter throw. That failure aborts the whole call, so no partial list is
                    // returned.
                    while (_cursor.moveToNext()) {
                        final UserSession _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final SessionType _tmpType;
                        _tmpType = __SessionType_fromDbValue(SessionDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        final Long _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Long _tmpCompleteDate;
                        if (_cursor.isNull(_cursorIndexOfCompleteDate)) {
                            _tmpCompleteDate = null;
                        } else {
                            _tmpCompleteDate = _cursor.getLong(_cursorIndexOfCompleteDate);
                        }
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        final boolean _tmpIsCompleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
                        _tmpIsCompleted = _tmp != 0;
                        final boolean _tmpIsFavorite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_1 != 0;
                        _item = new UserSession(_tmpId, _tmpType, _tmpStartDate, _tmpCompleteDate, _tmpProgress, _tmpIsCompleted, _tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing first and then releasing keeps the pooled query from being reused
                    // while its cursor is still open.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Turns a `SessionType` into the exact text stored in the `type` column, which is the
     * constant's own name, such as `Yin` for `SessionType.Yin`. Null maps to null, which the
     * callers bind as SQL NULL.
     */
    public static String __SessionType_toDbValue(SessionType _value) {
        if (_value == null) {
            return null;
        } else switch (_value) {
            case Flexibility: {
                return("Flexibility");
            }
            case Strength: {
                return("Strength");
            }
            case Relaxation: {
                return("Relaxation");
            }
            case Vinyasa: {
                return("Vinyasa");
            }
            case Yin: {
                return("Yin");
            }
            case Hatha: {
                return("Hatha");
            }
            // Reached only by a `SessionType` constant not listed above. Such a value throws
            // instead of being stored, so adding a constant needs a new case here and in
            // `__SessionType_fromDbValue`.
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Reverses `__SessionType_toDbValue`. Matching is by exact, case-sensitive text, so `yin`
     * would not match `Yin`. A null cell maps to a null `SessionType`.
     */
    public static SessionType __SessionType_fromDbValue(SessionDaoImpl dao, String _value) {
        if (_value == null) {
            return null;
        } else switch(_value) {
            case "Yin": {
                return SessionType.Yin;
            }

            case "Strength": {
                return SessionType.Strength;
            }

            case "Vinyasa": {
                return SessionType.Vinyasa;
            }

            case "Relaxation": {
                return SessionType.Relaxation;
            }

            case "Flexibility": {
                return SessionType.Flexibility;
            }

            case "Hatha": {
                return SessionType.Hatha;
            }

            // Any stored text outside the six names throws `IllegalArgumentException` inside the
            // read callable. That fails the whole query call instead of skipping the row.
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }
}
