/*
 * Reads the first UserSettings row and updates rows by id through Room, running each call as a
 * Callable under CoroutinesRoom. getUserSettings maps columns by name into a new UserSettings.
 * updateSettings binds a settings object into a prepared UPDATE inside a transaction. Both paths
 * share the name mapping of the yoga type and the JSON encoding of the focus list, so the two
 * private converters and the two serializer setups must stay in step.
 */
package app.session.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.session2.UserSettings;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import yoga.domain.TrainingType;
import yoga.domain.UserType;

public final class UserSettingsDaoImpl implements SettingsDao {
    public final RoomDatabase database;
    /**
     * One adapter is built per DAO and reused; each update acquires its statement and must release
     * it afterwards.
     */
    public final UserSettingsUpdateAdapter updateAdapter;

    public UserSettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        this.updateAdapter = new UserSettingsUpdateAdapter(database);
    }

    /**
     * Supplies the UPDATE text and the order of its five placeholders, which bind fills.
     */
    public class UserSettingsUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserSettings> {
        UserSettingsUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a constraint failure stop the statement and throw; the SET list
            // writes id too.
            return "UPDATE OR ABORT `UserSettings` SET `id` = ?,`yoga_type` = ?,`level` = ?,`focus` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, UserSettings userSettings) {
            // Parameter 1 sets id and parameter 5 matches it, so the row keeps its id; a settings
            // object whose id is in no row updates nothing.
            statement.bindLong(1, userSettings.id);
            // No yoga type is stored as SQL NULL, which stringToEnum maps back to null.
            if (userSettings.type == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, UserSettingsDaoImpl.this.__YogaTypeUserSettings_enumToString(userSettings.type));
            }
            statement.bindLong(3, userSettings.level);
            // Focus list is stored as JSON of type List<TrainingType>
            Json json = Json.Default;
            SerializersModule serializersModule = json.getSerializersModule();
            KType focusType = Reflection.typeOf(List.class, KTypeProjection.invariant(Reflection.typeOf(TrainingType.class)));
            // Focus is stored as JSON of a List of TrainingType; the read path builds the same
            // serializer, so both must change together.
            statement.bindString(4, json.encodeToString(SerializersKt.serializer(serializersModule, focusType), userSettings.focus));
            statement.bindLong(5, userSettings.id);
        }
    }

    @Override
    public Object getUserSettings(Continuation<? super UserSettings> continuation) {
        // No bind arguments. LIMIT 1 gives at most one row, and when several exist the query
        // leaves open which one.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UserSettings LIMIT 1", 0);
        // false means the read is not wrapped in a transaction; the CancellationSignal lets the
        // query be cancelled along with the coroutine.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<UserSettings>() {
            @Override
            public UserSettings call() {
                UserSettings userSettings = null;
                Cursor cursor = UserSettingsDaoImpl.this.database.query(statement);
                try {
                    // Each index is looked up by name and throws if the column is missing, so a
                    // schema mismatch fails here before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int yogaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "yoga_type");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int focusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "focus");
                    // An empty table leaves userSettings null, and that null is what the caller
                    // gets.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        UserType yogaType = UserSettingsDaoImpl.this.__YogaTypeUserSettings_stringToEnum(cursor.getString(yogaTypeIndex));
                        int level = cursor.getInt(levelIndex);
                        String str = null;
                        if (!cursor.isNull(focusIndex)) {
                            str = cursor.getString(focusIndex);
                        }
                        Json json = Json.Default;
                        SerializersModule serializersModule = json.getSerializersModule();
                        KType focusType = Reflection.typeOf(List.class, KTypeProjection.invariant(Reflection.typeOf(TrainingType.class)));
                        List focus = (List) json.decodeFromString(SerializersKt.serializer(serializersModule, focusType), str);
                        userSettings = new UserSettings(id, yogaType, level, focus);
                    }
                    return userSettings;
                } finally {
                    // Cursor and query statement are freed on every exit, including a conversion
                    // error thrown above.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSettings(final UserSettings userSettings, Continuation<? super Unit> continuation) {
        // true runs the Callable as a write; the explicit begin and end below make the update and
        // its success flag one unit.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserSettingsDaoImpl.this.database.beginTransaction();
                try {
                    UserSettingsUpdateAdapter adapter = UserSettingsDaoImpl.this.updateAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, userSettings);
                        // The changed-row count is dropped, so a missing row is not reported to
                        // the caller.
                        statement.executeUpdateDelete();
                    } finally {
                        adapter.release(statement);
                    }
                    // Reached only when bind and execute did not throw; without this mark,
                    // endTransaction rolls the update back.
                    UserSettingsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserSettingsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Yoga type is kept by name: Hatha, Vinyasa or Yin, and NULL for none
    private UserType __YogaTypeUserSettings_stringToEnum(String str) {
        // NULL maps to null, the inverse of enumToString(null). Matching is case-sensitive.
        if (str == null) {
            return null;
        }
        switch (str) {
            case "Yin":
                return UserType.Yin;
            case "Hatha":
                return UserType.Hatha;
            case "Vinyasa":
                return UserType.Vinyasa;
            default:
                // Any other stored name makes the whole read fail with this exception.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Inverse of stringToEnum: null gives null, which bind stores as SQL NULL, and each constant
     * maps to its exact name.
     */
    private String __YogaTypeUserSettings_enumToString(UserType yogaType) {
        if (yogaType == null) {
            return null;
        }
        switch (yogaType) {
            case Hatha:
                return "Hatha";
            case Vinyasa:
                return "Vinyasa";
            case Yin:
                return "Yin";
        }
        // Reached only if a UserType constant is missing from the switch.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + yogaType);
    }
}
