/*
 * Builds a version 1 database file by hand with raw SQLite, then opens it through Room the way the
 * app does, so Room migrates it to version 3. The test then checks the water intake, workout and
 * user info DAOs on the result. Each DAO read returns a cursor, closed by use after its checks.
 * allowMainThreadQueries lets the test call the DAOs directly on its own thread.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.category.Category
import app.health.ActivityType
import coach.userinfo.DbUserInfo
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import workout.DbWorkout

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class PersonalDatabaseTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun aVersionOneDatabaseIsMigratedToThreeAndItsDaosReadAndWrite() {
        // a database left by version 1 of the schema: water intake and weight only
        val file = context.getDatabasePath("PERSONAL_DB_NAME").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `DbWaterIntake` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `water_intake_in_liters` REAL NOT NULL)")
            it.execSQL("CREATE TABLE `DbWeight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `weight` REAL NOT NULL)")
            it.execSQL("INSERT INTO DbWaterIntake (date, water_intake_in_liters) VALUES (1000, 0.2)")
            // The user version of 1 is what makes Room see an old schema and run its migrations on
            // open.
            it.version = 1
        }
        // as the app's component builds it
        val database = Room.databaseBuilder(context, PersonalDatabase::class.java, "PERSONAL_DB_NAME").allowMainThreadQueries().build()

        // The row inserted under version 1 survives the migration: its date, 1000, lies in the
        // range 0 to 2000.
        database.waterIntakeDao().queryRange(0, 2000)!!.use { assertEquals(1, it.count) }
        database.workoutDao().accept(DbWorkout(0, 1500, 1200.0, 90.0, null, ActivityType.Yoga, Category.Yoga, "hatha-1", "Hatha flow 1", false))
        database.workoutDao().accept(DbWorkout(0, 5000, 600.0, 40.0, null, ActivityType.Yoga, Category.Yoga, null, null, true))
        // Only the first workout, dated 1500, falls in 1000 to 2000; the one dated 5000 is
        // outside.
        database.workoutDao().queryRange(1000, 2000)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // The activity type is stored by its name.
            assertEquals("Yoga", it.getString(it.getColumnIndexOrThrow("type")))
            assertEquals("hatha-1", it.getString(it.getColumnIndexOrThrow("session_id")))
        }
        // Of the two workouts, query() returns the one dated 5000 first.
        database.workoutDao().query()!!.use { it.moveToFirst(); assertEquals(5000L, it.getLong(it.getColumnIndexOrThrow("date"))) }
        // one user info row, its gender stored by name
        database.userInfoDao().accept(DbUserInfo(3))
        // Accepting a second user info replaces the first, so only one row remains.
        database.userInfoDao().accept(DbUserInfo(2))
        database.userInfoDao().getAll()!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // The remaining row is DbUserInfo(2), and its gender reads back as Female.
            assertEquals("Female", it.getString(it.getColumnIndexOrThrow("gender")))
        }
        database.close()
    }
}
