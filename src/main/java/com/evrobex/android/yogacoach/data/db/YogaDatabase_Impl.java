/*
 * Implements YogaDatabase on Room with two tables, UserSession and UserSettings, at schema version
 * 1. createOpenHelper wires a RoomOpenHelper delegate into the platform SQLite helper factory. The
 * delegate creates the tables on a new file, checks an existing file's layout against the expected
 * columns, and on open stores the connection and starts invalidation tracking. clearAllTables
 * empties both tables in one transaction. The two DAO accessors each create one implementation on
 * first use and cache it in a volatile field shared by all callers.
 */
package com.evrobex.android.yogacoach.data.db;

import android.content.Context;

import androidx.annotation.NonNull;

import app.session.db.SessionDao;
import app.session.db.SessionDaoImpl;
import app.session.db.SettingsDao;
import app.session.db.UserSettingsDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class YogaDatabase_Impl extends YogaDatabase {
  /**
   * Written at most once, under the lock in sessionDao(); volatile so the unlocked first read sees
   * a fully built instance.
   */
  public volatile SessionDaoImpl sessionDao;

  public volatile UserSettingsDaoImpl settingsDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers can watch only these two names, which must
    // match the table names in the CREATE statements.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserSession","UserSettings");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version; a file at another version goes through
    // migration instead of createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // id is the text primary key; start_date and completed_date are the only nullable columns;
        // completed and favorite are stored as INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSession` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `start_date` INTEGER, `completed_date` INTEGER, `progress` REAL NOT NULL, `completed` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSettings` (`id` INTEGER NOT NULL, `yoga_type` TEXT NOT NULL, `level` INTEGER NOT NULL, `focus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row, id 42, holding the schema hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string must equal the first string passed to RoomOpenHelper below, so a schema change
        // updates both together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '811eb878d1b887762f2117b44cec4e18')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `UserSession`");
        _db.execSQL("DROP TABLE IF EXISTS `UserSettings`");
        // Only null-checks each registered callback
        if (YogaDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = YogaDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            YogaDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (YogaDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = YogaDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            YogaDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised and callbacks run, so both
        // work on the newly opened database.
        YogaDatabase_Impl.this.mDatabase = _db;
        YogaDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (YogaDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = YogaDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            YogaDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations change the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag, primary-key position (1 for id, 0 for
        // others), default value (none) and a creation source of 1; these must mirror the CREATE
        // TABLE statement or validation fails.
        final HashMap<String, TableInfo.Column> _columnsUserSession = new HashMap<String, TableInfo.Column>(7);
        _columnsUserSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUserSession.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsUserSession.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, 1));
        _columnsUserSession.put("completed_date", new TableInfo.Column("completed_date", "INTEGER", false, 0, null, 1));
        _columnsUserSession.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
        _columnsUserSession.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        _columnsUserSession.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUserSession = new HashSet(0);
        final HashSet _indicesUserSession = new HashSet(0);
        final TableInfo _infoUserSession = new TableInfo("UserSession", _columnsUserSession, _foreignKeysUserSession, _indicesUserSession);
        // TableInfo.read loads the table's current layout from the open file. A mismatch returns
        // at once with the expected and found layouts, so UserSettings is not checked when
        // UserSession already differs.
        final TableInfo _existingUserSession = TableInfo.read(_db, "UserSession");
        if (!_infoUserSession.equals(_existingUserSession)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSession(com.evrobex.android.yogacoach.data.db.entities.UserSession).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSettings = new HashMap<String, TableInfo.Column>(4);
        // As for UserSession, id is the sole primary-key column, and every column here is NOT
        // NULL.
        _columnsUserSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserSettings.put("yoga_type", new TableInfo.Column("yoga_type", "TEXT", true, 0, null, 1));
        _columnsUserSettings.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsUserSettings.put("focus", new TableInfo.Column("focus", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUserSettings = new HashSet(0);
        final HashSet _indicesUserSettings = new HashSet(0);
        final TableInfo _infoUserSettings = new TableInfo("UserSettings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
        final TableInfo _existingUserSettings = TableInfo.read(_db, "UserSettings");
        if (!_infoUserSettings.equals(_existingUserSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSettings(com.evrobex.android.yogacoach.data.db.entities.UserSettings).\n"
                  + " Expected:\n" + _infoUserSettings + "\n"
                  + " Found:\n" + _existingUserSettings);
        }
        // Reached only when both tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "811eb878d1b887762f2117b44cec4e18", "3562d2653838269accc6f6e09a5afde0");
    final Context _context = config.context;
    final String _name = config.name;
    // This check runs after the open helper is built but before the factory in config.sqliteOpenHelperFactory is asked
    // for a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper is passed as the callback, so the helper the factory returns runs the
    // delegate methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in either commits neither.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserSession`");
      _db.execSQL("DELETE FROM `UserSettings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, so they follow a failed delete too. VACUUM is
      // skipped while a transaction is still open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so this list is always empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns a new empty set on every call, as no migration specs are needed.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, recording that it needs no type converters.
    _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SessionDao sessionDao() {
    // The fast path reads the volatile field without locking; only the first callers enter the
    // synchronized block, where the second null check stops two threads from each building an
    // instance.
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new SessionDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }

  @Override
  public final SettingsDao settingsDao() {
    // The same double-checked pattern as sessionDao applies here, giving one UserSettingsDaoImpl per
    // database.
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new UserSettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }
}
