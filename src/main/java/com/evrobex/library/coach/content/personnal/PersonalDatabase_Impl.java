/*
 * Room database implementation for four personal-data tables: water intake, weight, user info and
 * workouts. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and
 * opens the schema, then hands it to the configured SQLite helper factory, while
 * createInvalidationTracker registers the same four tables for change tracking. clearAllTables
 * empties all four in one transaction, and getAutoMigrations supplies the two automatic
 * migrations. Each DAO accessor lazily builds one implementation bound to this database, using a
 * volatile field and a synchronized re-check so concurrent callers share a single instance.
 */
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

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PersonalDatabase_Impl extends PersonalDatabase {
    /**
     * Cached DAO instances, null until first requested; volatile so that the unlocked read in each
     * accessor sees an instance published by another thread, and each is assigned only once, under
     * the lock on this.
     */
    public volatile WaterIntakeDaoImpl waterIntakeDao;
    public volatile WeightDaoImpl weightDao;
    public volatile UserInfoDaoImpl userInfoDao;
    public volatile DbWorkoutStoreImpl workoutDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only the four tables
        // named next are observed for changes.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTablesMap = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "DbWaterIntake", "DbWeight", "DbUserInfo", "DbWorkout");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 3; the first string passed after it is the identity
        // hash that createAllTables writes into room_master_table, which Room checks on open, and
        // the second is a legacy hash Room also accepts.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public final void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Every statement uses IF NOT EXISTS, so running it on a database that already has
                // one of these tables leaves that table and its rows untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbWaterIntake` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `water_intake_in_liters` REAL NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbWeight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `weight` REAL NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbUserInfo` (`id` INTEGER NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // distance, session_id and session_name are the only nullable columns here;
                // onValidateSchema expects exactly this nullability, so changing one side without
                // the other fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DbWorkout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `duration` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL, `type` TEXT NOT NULL, `origin` TEXT NOT NULL, `session_id` TEXT, `session_name` TEXT, `editable` INTEGER NOT NULL)");
                // This single-row table stores the identity hash so that a later open can compare
                // it with the hash this code expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd566c27a8927145af46e39967043359a')");
            }

            @Override
            public final void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only the four entity tables are dropped; room_master_table stays and is
                // overwritten by the INSERT OR REPLACE in createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `DbWaterIntake`");
                db.execSQL("DROP TABLE IF EXISTS `DbWeight`");
                db.execSQL("DROP TABLE IF EXISTS `DbUserInfo`");
                db.execSQL("DROP TABLE IF EXISTS `DbWorkout`");
                List<? extends RoomDatabase.Callback> list = PersonalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PersonalDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = PersonalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PersonalDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The handle is stored and change tracking is started on it before the callbacks'
                // onOpen runs, so callbacks see a database whose invalidation tracking is already
                // active.
                PersonalDatabase_Impl.this.mDatabase = db;
                PersonalDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = PersonalDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PersonalDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // FTS sync triggers are removed through DBUtil before any migration step runs;
                // none of the four tables created here is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Each table is checked the same way: expected columns plus empty foreign-key and
                // index sets form a TableInfo, which is compared with what TableInfo.read finds on
                // disk. Column arguments are name, SQL type, not-null flag, primary-key position
                // (1 for id, 0 otherwise), no default and a created-from value.
                HashMap waterIntakeColumns = new HashMap<>(3);
                waterIntakeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                waterIntakeColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                waterIntakeColumns.put("water_intake_in_liters", new TableInfo.Column("water_intake_in_liters", "REAL", true, 0, null, 1));
                HashSet waterIntakeForeignKeys = new HashSet<>(0);
                HashSet waterIntakeIndices = new HashSet<>(0);
                TableInfo waterIntakeExpected = new TableInfo("DbWaterIntake", waterIntakeColumns, waterIntakeForeignKeys, waterIntakeIndices);
                TableInfo waterIntakeFound = TableInfo.read(db, "DbWaterIntake");
                // Tables are checked in this order and the first mismatch returns at once, so a
                // failure here hides any problem in the three tables after it.
                if (!waterIntakeExpected.equals(waterIntakeFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "DbWaterIntake(com.evrobex.library.coach.content.personnal.water.DbWaterIntake).\n Expected:\n" + waterIntakeExpected + "\n Found:\n" + waterIntakeFound);
                }
                HashMap weightColumns = new HashMap<>(3);
                weightColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                weightColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                weightColumns.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                HashSet weightForeignKeys = new HashSet<>(0);
                HashSet weightIndices = new HashSet<>(0);
                TableInfo weightExpected = new TableInfo("DbWeight", weightColumns, weightForeignKeys, weightIndices);
                TableInfo weightFound = TableInfo.read(db, "DbWeight");
                if (!weightExpected.equals(weightFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "DbWeight(com.evrobex.library.coach.content.personnal.weight.DbWeight).\n Expected:\n" + weightExpected + "\n Found:\n" + weightFound);
                }
                HashMap userInfoColumns = new HashMap<>(2);
                userInfoColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                userInfoColumns.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                HashSet userInfoForeignKeys = new HashSet<>(0);
                HashSet userInfoIndices = new HashSet<>(0);
                TableInfo userInfoExpected = new TableInfo("DbUserInfo", userInfoColumns, userInfoForeignKeys, userInfoIndices);
                TableInfo userInfoFound = TableInfo.read(db, "DbUserInfo");
                if (!userInfoExpected.equals(userInfoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "DbUserInfo(com.evrobex.library.coach.content.personnal.userinfo.DbUserInfo).\n Expected:\n" + userInfoExpected + "\n Found:\n" + userInfoFound);
                }
                HashMap workoutColumns = new HashMap<>(10);
                workoutColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                workoutColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                workoutColumns.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, 1));
                workoutColumns.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, 1));
                // Not-null is false only for distance, session_id and session_name, matching the
                // nullable columns in the CREATE statement.
                workoutColumns.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, 1));
                workoutColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                workoutColumns.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
                workoutColumns.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
                workoutColumns.put("session_name", new TableInfo.Column("session_name", "TEXT", false, 0, null, 1));
                workoutColumns.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, 1));
                HashSet workoutForeignKeys = new HashSet<>(0);
                HashSet workoutIndices = new HashSet<>(0);
                TableInfo workoutExpected = new TableInfo("DbWorkout", workoutColumns, workoutForeignKeys, workoutIndices);
                TableInfo workoutFound = TableInfo.read(db, "DbWorkout");
                if (!workoutExpected.equals(workoutFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "DbWorkout(com.evrobex.library.coach.content.personnal.workout.DbWorkout).\n Expected:\n" + workoutExpected + "\n Found:\n" + workoutFound);
                }
                // Reached only when all four tables match; success carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d566c27a8927145af46e39967043359a", "5e283cb9b005f9cf76dcce1d8066194c");
        // A context is required to build the helper configuration; the name is passed as given,
        // and a null name gives an in-memory database with the standard SQLite helpers.
        Context context = config.context;
        String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        // The configured factory creates the helper without opening the database; the delegate
        // above runs when the helper first opens it.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed when the database was
        // configured.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction: if any throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every table back, so the tables are never left
            // partly cleared.
            super.beginTransaction();
            db.execSQL("DELETE FROM `DbWaterIntake`");
            db.execSQL("DELETE FROM `DbWeight`");
            db.execSQL("DELETE FROM `DbUserInfo`");
            db.execSQL("DELETE FROM `DbWorkout`");
            super.setTransactionSuccessful();
        } finally {
            // This cleanup runs even after a failed delete. The transaction ends first, then a
            // full WAL checkpoint copies the log into the database file. VACUUM, which SQLite
            // rejects inside a transaction, runs only if no outer transaction is still open; when
            // called within one, the rows are deleted but the file is not compacted.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The spec map is not read, since getRequiredAutoMigrationSpecs reports that neither
        // migration needs a spec.
        return Arrays.asList(new Migration[]{new FirstAutoMigration(), new SecondAutoMigration()});
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO type maps to an empty list, meaning none of them needs a type converter.
        HashMap daoTypes = new HashMap<>();
        daoTypes.put(WaterIntakeDao.class, Collections.emptyList());
        daoTypes.put(WeightDao.class, Collections.emptyList());
        daoTypes.put(UserInfoDao.class, Collections.emptyList());
        daoTypes.put(DbWorkoutStore.class, Collections.emptyList());
        return daoTypes;
    }

    /**
     * Double-checked lazy creation: a non-null volatile read returns at once without locking.
     * Otherwise the lock on this is taken and the field is checked again, so two threads arriving
     * together still create only one UserInfoDaoImpl. The local variable holds the value seen
     * under the lock.
     */
    @Override
    public final UserInfoDao userInfoDao() {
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
     * Same lazy, once-only pattern as userInfoDao.
     */
    @Override
    public final WaterIntakeDao waterIntakeDao() {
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
     * Same lazy, once-only pattern as userInfoDao.
     */
    @Override
    public final WeightDao weightDao() {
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
     * Same lazy, once-only pattern as userInfoDao.
     */
    @Override
    public final DbWorkoutStore workoutDao() {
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
