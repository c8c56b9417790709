/*
 * Room migration from schema version 2 to 3 that creates the DbWorkout table used by
 * WorkoutMapper's columns.
 */
package migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * PersonalDatabase 2 to 3: the workout table is added.
 */
public final class SecondAutoMigration extends Migration {
    public SecondAutoMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // distance, session_id and session_name may be NULL. editable holds the boolean as an
        // integer. AUTOINCREMENT keeps ids from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbWorkout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `duration` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL, `type` TEXT NOT NULL, `origin` TEXT NOT NULL, `session_id` TEXT, `session_name` TEXT, `editable` INTEGER NOT NULL)");
    }
}
