/*
 * Room migration from schema version 1 to 2 that creates the DbUserInfo table, with an integer
 * primary key id and a non-null text gender.
 */
package migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * PersonalDatabase 1 to 2: the user info table is added.
 */
public final class FirstAutoMigration extends Migration {
    public FirstAutoMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps the migration from failing when the table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbUserInfo` (`id` INTEGER NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
