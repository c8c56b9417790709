package com.evrobex.library.coach.content.personnal;

import android.content.Context;

import migration.FirstAutoMigration;
import migration.SecondAutoMigration;
import coach.userinfo.UserInfoDao;
import userinfo.UserInfoDaoImpl;
import water.data.WaterIntakeDao;
import water.WaterIntakeDaoImpl;
import app.weight.WeightDao;
import weight.WeightDaoImpl;
import workout.DbWorkoutStore;
import workout.DbWorkoutStoreImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k4.a0_2;
import k4.b0_2;
import k4.l_2;
import k4.r_2;

/**
 * Holds four tables. Each DAO getter below builds its instance lazily, once per database object.
 */
public final class PersonalDatabase_Impl extends PersonalDatabase {
    /**
     * The DAO fields are volatile because the getters read them outside the lock. Under the Java
     * memory model, this lets another thread see a fully built instance.
     */
    public volatile WaterIntakeDaoImpl waterIntakeDao;
    public volatile WeightDaoImpl weightDao;
    public volatile UserInfoDaoImpl userInfoDao;
    public volatile DbWorkoutStoreImpl workoutDao;

    @Override
    public final r_2 d() {
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTablesMap = new HashMap<>(0);
        // Keep these four names in step with the CREATE TABLE statements below. Both maps are
        // empty.
        return new r_2(this, shadowTablesMap, viewTablesMap, "DbWaterIntake", "DbWeight", "DbUserInfo", "DbWorkout");
    }

    @Override
    public final o4.b_2 e(l_2 config) {
        b0_2 openHelper = new b0_2(config, new b0_2.a_2(3) {
            @Override
            public final void a(p4.a_2 db) {
                // Every statement uses IF NOT EXISTS, so running this against a file that already
                // has these tables does not fail.
                db.o("CREATE TABLE IF NOT EXISTS `DbWaterIntake` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `water_intake_in_liters` REAL NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `DbWeight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `weight` REAL NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `DbUserInfo` (`id` INTEGER NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `DbWorkout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `duration` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL, `type` TEXT NOT NULL, `origin` TEXT NOT NULL, `session_id` TEXT, `session_name` TEXT, `editable` INTEGER NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string as the first hash passed with the helper below.
                // Keep the two identical whenever the schema changes.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd566c27a8927145af46e39967043359a')");
            }

            @Override
            public final void b(p4.a_2 db) {
                // Drops only the four data tables and leaves room_master_table in place.
                db.o("DROP TABLE IF EXISTS `DbWaterIntake`");
                db.o("DROP TABLE IF EXISTS `DbWeight`");
                db.o("DROP TABLE IF EXISTS `DbUserInfo`");
                db.o("DROP TABLE IF EXISTS `DbWorkout`");
                List<a0_2.b_2> list = PersonalDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PersonalDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                List<a0_2.b_2> list = PersonalDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PersonalDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(p4.a_2 db) {
                // The handle is stored before k(db) and the callbacks run, so code they reach can
                // already read field a.
                PersonalDatabase_Impl.this.a = db;
                PersonalDatabase_Impl.this.k(db);
                List<a0_2.b_2> list = PersonalDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PersonalDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(p4.a_2 db) {
                m4.c_2.a(db);
            }

            @Override
            public final b0_2.b_2 g(p4.a_2 db) {
                // Tables are checked in creation order, and only the first mismatch is reported.
                // The boolean is true exactly where the CREATE statement says NOT NULL, and 1
                // marks the primary key column.
                HashMap waterIntakeColumns = new HashMap<>(3);
                waterIntakeColumns.put("id", new m4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                waterIntakeColumns.put("date", new m4.d_2.a_2("date", "INTEGER", true, 0, null, 1));
                waterIntakeColumns.put("water_intake_in_liters", new m4.d_2.a_2("water_intake_in_liters", "REAL", true, 0, null, 1));
                HashSet waterIntakeForeignKeys = new HashSet<>(0);
                HashSet waterIntakeIndices = new HashSet<>(0);
                m4.d_2 waterIntakeExpected = new m4.d_2("DbWaterIntake", waterIntakeColumns, waterIntakeForeignKeys, waterIntakeIndices);
                m4.d_2 waterIntakeFound = m4.d_2.a(db, "DbWaterIntake");
                if (!waterIntakeExpected.equals(waterIntakeFound)) {
                    // The message carries both the expected and the found description so the
                    // difference can be read off directly.
                    return new b0_2.b_2("DbWaterIntake(com.evrobex.library.coach.content.personnal.water.DbWaterIntake).\n Expected:\n" + waterIntakeExpected + "\n Found:\n" + waterIntakeFound, false);
                }
                HashMap weightColumns = new HashMap<>(3);
                weightColumns.put("id", new m4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                weightColumns.put("date", new m4.d_2.a_2("date", "INTEGER", true, 0, null, 1));
                weightColumns.put("weight", new m4.d_2.a_2("weight", "REAL", true, 0, null, 1));
                HashSet weightForeignKeys = new HashSet<>(0);
                HashSet weightIndices = new HashSet<>(0);
                m4.d_2 weightExpected = new m4.d_2("DbWeight", weightColumns, weightForeignKeys, weightIndices);
                m4.d_2 weightFound = m4.d_2.a(db, "DbWeight");
                if (!weightExpected.equals(weightFound)) {
                    return new b0_2.b_2("DbWeight(com.evrobex.library.coach.content.personnal.weight.DbWeight).\n Expected:\n" + weightExpected + "\n Found:\n" + weightFound, false);
                }
                HashMap userInfoColumns = new HashMap<>(2);
                userInfoColumns.put("id", new m4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                userInfoColumns.put("gender", new m4.d_2.a_2("gender", "TEXT", true, 0, null, 1));
                HashSet userInfoForeignKeys = new HashSet<>(0);
                HashSet userInfoIndices = new HashSet<>(0);
                m4.d_2 userInfoExpected = new m4.d_2("DbUserInfo", userInfoColumns, userInfoForeignKeys, userInfoIndices);
                m4.d_2 userInfoFound = m4.d_2.a(db, "DbUserInfo");
                if (!userInfoExpected.equals(userInfoFound)) {
                    return new b0_2.b_2("DbUserInfo(com.evrobex.library.coach.content.personnal.userinfo.DbUserInfo).\n Expected:\n" + userInfoExpected + "\n Found:\n" + userInfoFound, false);
                }
                HashMap workoutColumns = new HashMap<>(10);
                workoutColumns.put("id", new m4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                workoutColumns.put("date", new m4.d_2.a_2("date", "INTEGER", true, 0, null, 1));
                workoutColumns.put("duration", new m4.d_2.a_2("duration", "REAL", true, 0, null, 1));
                workoutColumns.put("calories", new m4.d_2.a_2("calories", "REAL", true, 0, null, 1));
                // Set to false because distance is nullable in the CREATE statement. The same
                // holds for session_id and session_name, and both sides must change together.
                workoutColumns.put("distance", new m4.d_2.a_2("distance", "REAL", false, 0, null, 1));
                workoutColumns.put("type", new m4.d_2.a_2("type", "TEXT", true, 0, null, 1));
                workoutColumns.put("origin", new m4.d_2.a_2("origin", "TEXT", true, 0, null, 1));
                workoutColumns.put("session_id", new m4.d_2.a_2("session_id", "TEXT", false, 0, null, 1));
                workoutColumns.put("session_name", new m4.d_2.a_2("session_name", "TEXT", false, 0, null, 1));
                workoutColumns.put("editable", new m4.d_2.a_2("editable", "INTEGER", true, 0, null, 1));
                HashSet workoutForeignKeys = new HashSet<>(0);
                HashSet workoutIndices = new HashSet<>(0);
                m4.d_2 workoutExpected = new m4.d_2("DbWorkout", workoutColumns, workoutForeignKeys, workoutIndices);
                m4.d_2 workoutFound = m4.d_2.a(db, "DbWorkout");
                if (!workoutExpected.equals(workoutFound)) {
                    return new b0_2.b_2("DbWorkout(com.evrobex.library.coach.content.personnal.workout.DbWorkout).\n Expected:\n" + workoutExpected + "\n Found:\n" + workoutFound, false);
                }
                // Reached only when all four tables match.
                return new b0_2.b_2(null, true);
            }
        }, "d566c27a8927145af46e39967043359a", "5e283cb9b005f9cf76dcce1d8066194c");
        Context context = config.b;
        String name = config.c;
        // A null context stops here with IllegalArgumentException, after the helper object has
        // already been built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        o4.b_2.b_3 configuration = new o4.b_2.b_3(context, name, openHelper, false);
        return config.a.a(configuration);
    }

    @Override
    public final List f() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove migrations from
        // it.
        return Arrays.asList(new l4.b_2[]{new FirstAutoMigration(), new SecondAutoMigration()});
    }

    @Override
    public final Set<Class<? extends l4.a_2>> g() {
        // A new empty mutable set on every call.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // No DAO here depends on another type, so every list is empty.
        HashMap daoTypes = new HashMap<>();
        daoTypes.put(WaterIntakeDao.class, Collections.emptyList());
        daoTypes.put(WeightDao.class, Collections.emptyList());
        daoTypes.put(UserInfoDao.class, Collections.emptyList());
        daoTypes.put(DbWorkoutStore.class, Collections.emptyList());
        return daoTypes;
    }

    /**
     * Double-checked locking on this: the unlocked read serves the common case, and the locked
     * re-check stops two threads from each creating a DAO. Every call returns the same instance.
     */
    @Override
    public final UserInfoDao progressDao() {
        UserInfoDaoImpl userInfoDaoImpl;
        if (this.userInfoDao != null) {
            return this.userInfoDao;
        }
        synchronized (this) {
            if (this.userInfoDao == null) {
                this.userInfoDao = new UserInfoDaoImpl(this);
            }
            userInfoDaoImpl = this.userInfoDao;
        }
        return userInfoDaoImpl;
    }

    /**
     * Same lazy, once-only pattern as progressDao.
     */
    @Override
    public final WaterIntakeDao notesDao() {
        WaterIntakeDaoImpl waterIntakeDaoImpl;
        if (this.waterIntakeDao != null) {
            return this.waterIntakeDao;
        }
        synchronized (this) {
            if (this.waterIntakeDao == null) {
                this.waterIntakeDao = new WaterIntakeDaoImpl(this);
            }
            waterIntakeDaoImpl = this.waterIntakeDao;
        }
        return waterIntakeDaoImpl;
    }

    /**
     * Same lazy, once-only pattern as progressDao.
     */
    @Override
    public final WeightDao sessionDao() {
        WeightDaoImpl weightDaoImpl;
        if (this.weightDao != null) {
            return this.weightDao;
        }
        synchronized (this) {
            if (this.weightDao == null) {
                this.weightDao = new WeightDaoImpl(this);
            }
            weightDaoImpl = this.weightDao;
        }
        return weightDaoImpl;
    }

    /**
     * Same lazy, once-only pattern as progressDao.
     */
    @Override
    public final DbWorkoutStore profileDao() {
        DbWorkoutStoreImpl dbWorkoutStoreImpl;
        if (this.workoutDao != null) {
            return this.workoutDao;
        }
        synchronized (this) {
            if (this.workoutDao == null) {
                this.workoutDao = new DbWorkoutStoreImpl(this);
            }
            dbWorkoutStoreImpl = this.workoutDao;
        }
        return dbWorkoutStoreImpl;
    }
}
