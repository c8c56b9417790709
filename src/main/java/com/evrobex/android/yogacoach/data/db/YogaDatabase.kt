package com.evrobex.android.yogacoach.data.db

import app.session.db.SessionDao
import app.session.db.SettingsDao
import storage.BaseDatabase

abstract class YogaDatabase : BaseDatabase() {
    /**
     * Each accessor's return type, not its name, decides which DAO it gives.
     */
    abstract fun poseDao(): SessionDao
    abstract fun sessionDao(): SettingsDao
}
