package com.evrobex.android.yogacoach

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.provider.ContentSource
import app.settings.target.TargetWeightStore
import app.userid.UserIdSharedPrefsStore
import app.weight.WeightRepository
import coach.userinfo.UserInfoStore
import com.evrobex.library.coach.content.library.MultiSourcesContentProvider
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import logging.ExceptionLogger
import mapping.WaterIntakeMapper
import mapping.WeightMapper
import mapping.WorkoutMapper
import prefs.SharedPrefsSource
import userinfo.convert.UserInfoConverter
import water.data.WaterIntakeRepository
import workout.DbWorkoutRepository

/**
 * Serves the content provider's entry point with the data sources built as AppComponent's
 * getDataSources builds them, until the app's own component runs under the tests.
 */
class SuiteTestApplication : Application(), GeneratedComponentManager<Any> {
    val database by lazy { Room.databaseBuilder(this, PersonalDatabase::class.java, "PERSONAL_DB_NAME").build() }
    private val component by lazy { Component(this) }

    override fun generatedComponent(): Any = component

    class Component(private val app: SuiteTestApplication) : MultiSourcesContentProvider.SourceConfig, GeneratedComponent {
        override val providerName: String get() = app.getString(R.string.coachsuite_yoga_authority)
        override val dataSources: List<ContentSource> by lazy {
            val userInfo = app.getSharedPreferences("userinfo.prefs", Context.MODE_PRIVATE)
            listOf(
                UserIdSharedPrefsStore(userInfo),
                WaterIntakeRepository(app.database, ExceptionLogger(), WaterIntakeMapper()),
                SharedPrefsSource(userInfo),
                TargetWeightStore(app.getSharedPreferences("targetweight.prefs", Context.MODE_PRIVATE)),
                WeightRepository(app.database, ExceptionLogger(), WeightMapper()),
                UserInfoStore(app.database, ExceptionLogger(), UserInfoConverter()),
                DbWorkoutRepository(app.database, ExceptionLogger(), WorkoutMapper()),
            )
        }
    }
}
