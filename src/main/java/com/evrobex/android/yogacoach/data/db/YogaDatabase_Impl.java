package com.evrobex.android.yogacoach.data.db;

import android.content.Context;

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

import k4.b0_2;
import k4.l_2;
import k4.r_2;

public final class YogaDatabase_Impl extends YogaDatabase {
  public volatile SessionDaoImpl sessionDao;

  public volatile UserSettingsDaoImpl settingsDao;

  @Override
  public final r_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked, with no shadow tables and no views.
    return new r_2(this, _shadowTablesMap, _viewTables, "UserSession","UserSettings");
  }

  @Override
  public final o4.b_2 e(l_2 config) {
    final b0_2 _openHelper = new b0_2(config, new b0_2.a_2(1) {
      @Override
      public void a(p4.a_2 _db) {
        _db.o("CREATE TABLE IF NOT EXISTS `UserSession` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `start_date` INTEGER, `completed_date` INTEGER, `progress` REAL NOT NULL, `completed` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `UserSettings` (`id` INTEGER NOT NULL, `yoga_type` TEXT NOT NULL, `level` INTEGER NOT NULL, `focus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string must equal the first string passed to b0_2 below, so a schema change
        // updates both together.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '811eb878d1b887762f2117b44cec4e18')");
      }

      @Override
      public void b(p4.a_2 _db) {
        // Both tables are dropped outright, so no stored rows survive this path.
        _db.o("DROP TABLE IF EXISTS `UserSession`");
        _db.o("DROP TABLE IF EXISTS `UserSettings`");
        // Only null-checks each registered callback
        if (YogaDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = YogaDatabase_Impl.this.g.size(); _i < _size; _i++) {
            YogaDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void c() {
        if (YogaDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = YogaDatabase_Impl.this.g.size(); _i < _size; _i++) {
            YogaDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(p4.a_2 _db) {
        // The database field is assigned before k and the callbacks run, so they observe it
        // already set.
        YogaDatabase_Impl.this.a = _db;
        YogaDatabase_Impl.this.k(_db);
        if (YogaDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = YogaDatabase_Impl.this.g.size(); _i < _size; _i++) {
            YogaDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(p4.a_2 _db) {
        m4.c_2.a(_db);
      }

      @Override
      public b0_2.b_2 g(
          p4.a_2 _db) {
        // These entries must mirror the CREATE TABLE statement above. Only id carries primary-key
        // position 1; start_date and completed_date are the only nullable columns.
        final HashMap<String, m4.d_2.a_2> _columnsUserSession = new HashMap<String, m4.d_2.a_2>(7);
        _columnsUserSession.put("id", new m4.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsUserSession.put("type", new m4.d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsUserSession.put("start_date", new m4.d_2.a_2("start_date", "INTEGER", false, 0, null, 1));
        _columnsUserSession.put("completed_date", new m4.d_2.a_2("completed_date", "INTEGER", false, 0, null, 1));
        _columnsUserSession.put("progress", new m4.d_2.a_2("progress", "REAL", true, 0, null, 1));
        _columnsUserSession.put("completed", new m4.d_2.a_2("completed", "INTEGER", true, 0, null, 1));
        _columnsUserSession.put("favorite", new m4.d_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUserSession = new HashSet(0);
        final HashSet _indicesUserSession = new HashSet(0);
        final m4.d_2 _infoUserSession = new m4.d_2("UserSession", _columnsUserSession, _foreignKeysUserSession, _indicesUserSession);
        final m4.d_2 _existingUserSession = m4.d_2.a(_db, "UserSession");
        // The method returns at the first mismatch, so UserSettings is never checked while
        // UserSession differs. The message holds both the expected and the found table.
        if (!_infoUserSession.equals(_existingUserSession)) {
          return new b0_2.b_2("UserSession(com.evrobex.android.yogacoach.data.db.entities.UserSession).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession, false);
        }
        final HashMap<String, m4.d_2.a_2> _columnsUserSettings = new HashMap<String, m4.d_2.a_2>(4);
        _columnsUserSettings.put("id", new m4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserSettings.put("yoga_type", new m4.d_2.a_2("yoga_type", "TEXT", true, 0, null, 1));
        _columnsUserSettings.put("level", new m4.d_2.a_2("level", "INTEGER", true, 0, null, 1));
        _columnsUserSettings.put("focus", new m4.d_2.a_2("focus", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUserSettings = new HashSet(0);
        final HashSet _indicesUserSettings = new HashSet(0);
        final m4.d_2 _infoUserSettings = new m4.d_2("UserSettings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
        final m4.d_2 _existingUserSettings = m4.d_2.a(_db, "UserSettings");
        if (!_infoUserSettings.equals(_existingUserSettings)) {
          return new b0_2.b_2("UserSettings(com.evrobex.android.yogacoach.data.db.entities.UserSettings).\n"
                  + " Expected:\n" + _infoUserSettings + "\n"
                  + " Found:\n" + _existingUserSettings, false);
        }
        return new b0_2.b_2(null, true);
      }
    }, "811eb878d1b887762f2117b44cec4e18", "3562d2653838269accc6f6e09a5afde0");
    final Context _context = config.b;
    final String _name = config.c;
    // This check runs after the open helper is built but before the factory in config.a is asked
    // for a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final o4.b_2.b_3 _sqliteConfig = new o4.b_2.b_3(_context, _name, _openHelper, false);
    final o4.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List f() {
    return Arrays.asList(new l4.b_2[0]);
  }

  @Override
  public final Set<Class<? extends l4.a_2>> g() {
    return new HashSet<Class<? extends l4.a_2>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO type is registered with an empty converter list.
    _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SessionDao poseDao() {
    // This is double-checked locking. The field is volatile so a thread that skips the lock sees a
    // fully built instance, and at most one SessionDaoImpl is created per database.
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
  public final SettingsDao userSettingsDao() {
    // The same double-checked pattern as poseDao applies here, giving one UserSettingsDaoImpl per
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
