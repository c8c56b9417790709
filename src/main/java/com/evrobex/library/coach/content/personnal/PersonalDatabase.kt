package com.evrobex.library.coach.content.personnal

import androidx.room.RoomDatabase
import coach.userinfo.UserInfoDao
import water.data.WaterIntakeDao
import app.weight.WeightDao
import workout.DbWorkoutStore

/**
 * Room generates this class. Each accessor returns the DAO type declared for it.
 */
abstract class PersonalDatabase : RoomDatabase() {

    abstract fun profileDao(): DbWorkoutStore
    abstract fun sessionDao(): WeightDao
    abstract fun notesDao(): WaterIntakeDao
    abstract fun progressDao(): UserInfoDao
}
