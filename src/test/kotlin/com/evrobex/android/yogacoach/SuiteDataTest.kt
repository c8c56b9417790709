/*
 * Tests the app's shared data. The content provider is registered before each test and answers
 * inserts and queries by path and selection name; the first test checks water intake and user info
 * rows and the null answers. The second builds weight and water managers over data synchronizers
 * set up like the app's, then checks that the daily water need follows the latest weight. It also
 * checks that intake actions, applied by a start job running in the goal's scope, skip changes
 * that would take the total below zero.
 */
package com.evrobex.android.yogacoach

import app.coach2.CalendarManager
import app.coach2.WaterIntakeManager
import app.content.migration.ContentMigrator
import app.health.UserInfo
import app.health.WaterIntake
import app.health.Weight
import com.evrobex.library.coach.content.library.MultiSourcesContentProvider
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import dailygoal.AddWaterIntakeAction
import dailygoal.WaterIntakeDailyGoal
import dailygoal.WaterIntakeStartJob
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.ExceptionLogger
import mapping.WaterIntakeMapper
import mapping.WeightMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import room.RoomHandlerFactory
import sync.DataSynchronizer
import userinfo.convert.UserInfoConverter
import water.data.WaterIntakeRepositoryFactory
import weightmanager.WeightManager
import weightsync.WeightRepositoryFactory
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@RunWith(AppTestRunner::class)
class SuiteDataTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    private val authority get() = app.getString(R.string.coachsuite_yoga_authority)

    /**
     * Runs before each test so every content resolver call under this authority reaches
     * MultiSourcesContentProvider.
     */
    @Before fun provider() {
        Robolectric.setupContentProvider(MultiSourcesContentProvider::class.java, authority)
    }

    // a synchronizer as AppComponent builds one: this app's provider, then the sibling apps'
    private fun <T> synchronizer(factory: RoomHandlerFactory<T>, key: String): DataSynchronizer<T> {
        // The fitness and running authorities are the sibling apps the migrator and the
        // synchronizer consult.
        val siblings = listOf(R.string.coachsuite_fitness_authority, R.string.coachsuite_running_authority).map(app::getString)
        // The migrator keeps its state in the "content_migration" shared preferences, in private
        // mode (0).
        val migration = ContentMigrator.Builder(app.getSharedPreferences("content_migration", 0), authority, siblings, factory, Dispatchers.IO)
        // The key selects which data set this synchronizer handles, for example "Weight" or
        // "WaterIntake".
        return DataSynchronizer.Builder(authority, siblings, migration, factory, Dispatchers.IO).build(key)
    }

    @Test
    fun theProviderAnswersAQueryForWaterIntakeAfterAnInsert() = runBlocking(Dispatchers.IO) {
        val uri = Uri.parse("content://$authority/waterIntake")
        app.contentResolver.insert(uri, WaterIntakeMapper().toContentValues(WaterIntake(0, Date(1_000), 0.4)))
        // The row's time, 1000 ms, lies between the selection bounds "0" and "2000", so exactly
        // one row matches.
        app.contentResolver.query(uri, null, "selectionByDate", arrayOf("0", "2000"), null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(0.4, WaterIntakeMapper().fromCursor(it).waterIntakeInLiters, 0.0)
        }
        // an unknown path or selection answers nothing
        assertNull(app.contentResolver.query(Uri.parse("content://$authority/nothing"), null, "all", null, null))
        assertNull(app.contentResolver.query(uri, null, "other", null, null))
        // user info goes by its gender label, one row
        val userInfo = Uri.parse("content://$authority/userInfo")
        // Two rows are inserted; the latest selection must return the second one, UserInfo(2), not
        // the first.
        app.contentResolver.insert(userInfo, UserInfoConverter().toContentValues(UserInfo(3)))
        app.contentResolver.insert(userInfo, UserInfoConverter().toContentValues(UserInfo(2)))
        app.contentResolver.query(userInfo, null, "selectionLatest", null, null)!!.use {
            it.moveToFirst()
            assertEquals(UserInfo(2), UserInfoConverter().fromCursor(it))
        }
    }

    @Test
    fun theWaterNeedFollowsTheWeightOfTheDayAndWaterNeverGoesBelowZero() = runBlocking {
        val weights = WeightManager(synchronizer(WeightRepositoryFactory(app, WeightMapper(), ExceptionLogger(), Dispatchers.IO), "Weight"))
        val water = WaterIntakeManager(synchronizer(WaterIntakeRepositoryFactory(app, WaterIntakeMapper(), ExceptionLogger(), Dispatchers.IO), "WaterIntake"))
        val goal = WaterIntakeDailyGoal(water, weights, MutableStateFlow(0), CalendarManager(), AppLifecycleObserver(),
            CoroutineScope(Dispatchers.Default), Dispatchers.IO)
        val now = System.currentTimeMillis()
        // With no weight recorded the need is 1.8.
        assertEquals(1.8, goal.getRequiredWaterIntakeInKg(now), 1e-9)
        weights.addWeight(Weight(Date(now - 1000), 50.0))
        // A 50 kg reading leaves the need at 1.8.
        assertEquals(1.8, goal.getRequiredWaterIntakeInKg(now), 1e-9)
        weights.addWeight(Weight(Date(now - 500), 70.0))
        // The later reading, 70 kg, wins over the 50 kg one and raises the need to 2.1.
        assertEquals(2.1, goal.getRequiredWaterIntakeInKg(now), 1e-9)

        // The start job runs in the goal's own scope while the actions below are applied; it is
        // cancelled at the end.
        val job = goal.scope.launch { WaterIntakeStartJob(goal)() }
        // 0 + 0.2 = 0.2; then -0.4 is skipped, +0.2 gives 0.4, and -0.2 brings it back to 0.2.
        AddWaterIntakeAction(goal, 0.2)()
        AddWaterIntakeAction(goal, -0.4)() // would go below zero: skipped
        AddWaterIntakeAction(goal, 0.2)()
        AddWaterIntakeAction(goal, -0.2)()
        val data = withTimeout(5000) { goal.requiredIntakeFlow.first { it.waterIntake == 0.2 } }
        assertEquals(2.1, data.requiredWaterIntake, 1e-9)
        // Progress is intake over need: 0.2 / 2.1 ≈ 0.0952.
        assertEquals(0.2 / 2.1, data.progress.toDouble(), 1e-6)
        // Cancelling stops the start job so it does not outlive the test.
        job.cancel()
    }
}
