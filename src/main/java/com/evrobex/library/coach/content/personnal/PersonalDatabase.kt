/*
 * Declares the Room database for personal data, with one DAO each for workouts, weight, water
 * intake and user info.
 */
package com.evrobex.library.coach.content.personnal

import androidx.room.RoomDatabase
import coach.userinfo.UserInfoDao
import water.data.WaterIntakeDao
import app.weight.WeightDao
import workout.DbWorkoutStore

abstract class PersonalDatabase : RoomDatabase() {

    abstract fun workoutDao(): DbWorkoutStore
    abstract fun weightDao(): WeightDao
    abstract fun waterIntakeDao(): WaterIntakeDao
    abstract fun userInfoDao(): UserInfoDao
}
