package app.session.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.compose.ui.platform.k2_2;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.FocusConverter;

import app.session2.UserSettings;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import model.Focus;

import ni.d0_2;

import ti.j_2;

import types.YogaTypeNames;

/**
 * DAO for the single UserSettings row. Reads and updates must share the same yoga type name
 * mapping and the same JSON form of the focus list.
 */
public final class UserSettingsDaoImpl implements SettingsDao {
    public final FocusConverter converter = new FocusConverter();
    public final RoomDatabase database;
    public final UserSettingsUpdateAdapter updateAdapter;

    public UserSettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        this.updateAdapter = new UserSettingsUpdateAdapter(database);
    }

    /**
     * Placeholders 1 to 4 set the columns and placeholder 5 is the WHERE id, so bind must fill all
     * five.
     */
    public class UserSettingsUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserSettings> {
        UserSettingsUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // UPDATE OR ABORT makes a constraint conflict fail this statement instead of replacing
            // rows; id is rewritten with its own value.
            return "UPDATE OR ABORT `UserSettings` SET `id` = ?,`yoga_type` = ?,`level` = ?,`focus` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, UserSettings userSettings) {
            statement.v(userSettings.id, 1);
            // Yoga type 0 means none and is stored as SQL NULL, which stringToEnum maps back to 0.
            if (userSettings.yogaType == 0) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, UserSettingsDaoImpl.this.__YogaTypeUserSettings_enumToString(userSettings.yogaType));
            }
            statement.v(userSettings.level, 3);
            // Focus list is stored as JSON of type List<Focus>
            Json json = Json.Default;
            SerializersModule serializersModule = json.getSerializersModule();
            d0_2 focusType = ni.a0_2.b(Focus.class);
            j_2 projection = new j_2(1, focusType);
            ni.e_2 listClass = ni.a0_2.a(List.class);
            List arguments = Collections.singletonList(projection);
            // Focus is stored as JSON of a List of Focus; the read path builds the same
            // serializer, so both must change together.
            statement.bindString(4, json.encodeToString(k2_2.Y(serializersModule, new d0_2(listClass, arguments)), userSettings.focus));
            // id is bound again for the WHERE clause, so the row is matched by the id it already
            // has.
            statement.v(userSettings.id, 5);
        }
    }

    @Override
    public Object getUserSettings(Continuation<? super UserSettings> continuation) {
        // Only the first row is read; an empty table yields null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.a(0, "SELECT * FROM UserSettings LIMIT 1");
        return ak.k_2.s(this.database, new CancellationSignal(), new Callable<UserSettings>() {
            @Override
            public UserSettings call() {
                UserSettings userSettings = null;
                Cursor cursor = UserSettingsDaoImpl.this.database.query(statement);
                try {
                    // Column lookups run before moving the cursor, so a missing column throws even
                    // when the table is empty.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int yogaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "yoga_type");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int focusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "focus");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        // A stored name other than Hatha, Vinyasa or Yin throws here.
                        int yogaType = UserSettingsDaoImpl.this.__YogaTypeUserSettings_stringToEnum(cursor.getString(yogaTypeIndex));
                        int level = cursor.getInt(levelIndex);
                        String str = null;
                        if (!cursor.isNull(focusIndex)) {
                            str = cursor.getString(focusIndex);
                        }
                        Json json = Json.Default;
                        SerializersModule serializersModule = json.getSerializersModule();
                        d0_2 focusType = ni.a0_2.b(Focus.class);
                        j_2 projection = new j_2(1, focusType);
                        ni.e_2 listClass = ni.a0_2.a(List.class);
                        List arguments = Collections.singletonList(projection);
                        List focus = (List) json.decodeFromString(k2_2.Y(serializersModule, new d0_2(listClass, arguments)), str);
                        userSettings = new UserSettings(id, yogaType, level, focus);
                    }
                    return userSettings;
                } finally {
                    // Cursor and query are released on every path, including when decoding throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateSettings(final UserSettings userSettings, Continuation<? super Unit> continuation) {
        return ak.k_2.t(this.database, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction in the finally block rolls back unless setTransactionSuccessful
                // was reached, so a throw during bind leaves the row unchanged.
                UserSettingsDaoImpl.this.database.beginTransaction();
                try {
                    UserSettingsUpdateAdapter adapter = UserSettingsDaoImpl.this.updateAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, userSettings);
                        // No row with this id is not an error: nothing is written and no row is
                        // inserted.
                        statement.executeUpdateDelete();
                    } finally {
                        // Released even when bind or execute throws, so the adapter can hand the
                        // statement out again.
                        adapter.release(statement);
                    }
                    UserSettingsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserSettingsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Yoga type is kept as 0 for none, 1 Hatha, 2 Vinyasa, 3 Yin
    private int __YogaTypeUserSettings_stringToEnum(String str) {
        // NULL maps to 0, the inverse of enumToString(0). Matching is case-sensitive.
        if (str == null) {
            return 0;
        }
        switch (str) {
            case "Yin":
                return 3;
            case "Hatha":
                return 1;
            case "Vinyasa":
                return 2;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    private String __YogaTypeUserSettings_enumToString(int yogaType) {
        if (yogaType == 0) {
            return null;
        }
        // Shifts codes 1 to 3 down to 0 to 2, for example 3 becomes 2, which is "Yin". Any value
        // outside 0 to 3 throws.
        int ordinal = yogaType - 1;
        if (ordinal == 0) {
            return "Hatha";
        }
        if (ordinal == 1) {
            return "Vinyasa";
        }
        if (ordinal == 2) {
            return "Yin";
        }
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + YogaTypeNames.nameOf(yogaType));
    }
}
