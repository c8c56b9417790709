/*
 * Room database that exposes the session and settings DAOs through abstract accessors that Room
 * implements.
 */
package com.evrobex.android.yogacoach.data.db

import app.session.db.SessionDao
import app.session.db.SettingsDao
import androidx.room.RoomDatabase

abstract class YogaDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao
    abstract fun settingsDao(): SettingsDao
}
