/*
 * Tests step counting and its goals. Yesterday's step data points are written into the Google Fit
 * history client under the holder's sign-in options. The holder reads them back in ten-minute
 * buckets. A StepsDailyGoal is then fed those buckets directly, and its progress is checked. The
 * last two tests check the chart axis labels and the weekly chart's goal line.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.steps.StepsClientHolder
import app.steps.StepsDailyGoal
import app.steps.goals.StepsAxisFormatter
import app.profile.WeeklyStepsChart
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class StepsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Writes one minute of steps starting at yesterday's midnight in the system zone plus the
     * given minutes; for example, 25 gives 00:25 to 00:26.
     */
    private fun record(holder: StepsClientHolder, minutesAfterMidnight: Long, steps: Int) {
        val start = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() +
            TimeUnit.MINUTES.toMillis(minutesAfterMidnight)
        val point = DataPoint.builder(DataType.TYPE_STEP_COUNT_DELTA).setField(Field.FIELD_STEPS, steps)
            .setTimeInterval(start, start + 60_000, TimeUnit.MILLISECONDS).build()
        // The history client is obtained for the account tied to holder.options, so the holder
        // reads back what is written here.
        Fitness.getHistoryClient(context, GoogleSignIn.getAccountForExtension(context, holder.options))
            .insertData(DataSet.builder(DataType.TYPE_STEP_COUNT_DELTA).add(point).build())
    }

    @Test
    fun yesterdaysStepsComeInTenMinuteBucketsAndMakeTheGoalsProgress() = runBlocking {
        val holder = StepsClientHolder(context, Dispatchers.IO)
        // no Google Fit permission has been given here
        assertFalse(holder.stepsState.value)
        record(holder, 15, 500)
        record(holder, 25, 4000)
        record(holder, 27, 4500)
        val steps = holder.getStepsByMinutes(-1)
        // A day is 144 ten-minute buckets: 24 × 6.
        assertEquals(144, steps.size)
        // Bucket 1 (00:10 to 00:20) holds the 500 at minute 15, and bucket 2 (00:20 to 00:30)
        // holds 4000 + 4500 = 8500 from minutes 25 and 27.
        assertEquals(listOf(0, 500, 8500, 0), steps.take(4).map { it.value })
        // An offset of 1 day ahead gives an empty list, not 144 empty buckets.
        assertEquals(emptyList<Any>(), holder.getStepsByMinutes(1))

        val goal = StepsDailyGoal(MutableStateFlow(-1), holder, CoroutineScope(Dispatchers.Default), Dispatchers.IO, AppLifecycleObserver())
        // The buckets are put straight into the goal's flow, skipping its own read from the
        // holder.
        goal.stepsByMinutes.value = StepsDailyGoal.Data(steps)
        // All buckets add up to 9000 steps, which caps at a progress of 1 and sets the goal as
        // reached.
        withTimeout(5000) { goal.stepsProgress.first { it == 1f } }
        assertTrue(goal.progress.value)
        goal.stepsByMinutes.value = StepsDailyGoal.Data(steps.take(2))
        // Only the first two buckets give 500 steps, so progress is 500 / 8000 = 0.0625 and the
        // goal is no longer reached.
        withTimeout(5000) { goal.stepsProgress.first { it == 500 / 8000f } }
        assertFalse(goal.progress.value)
    }

    @Test
    fun theChartLabelsABucketWithItsHour() {
        // six 10-minute buckets an hour: bucket 9 (01:30) still falls in hour 1
        assertEquals(listOf("0:00", "1:00", "2:00"), listOf(0f, 9f, 12f).map { StepsAxisFormatter().getFormattedValue(it) })
    }

    @Test
    fun theWeeklyChartDrawsANewGoalOverTheSameSteps() {
        val chart = WeeklyStepsChart(context)
        // The same steps are drawn twice with two goals; only the second goal's line may remain.
        chart.updateValues(List(7) { 1000f }, 8000f)
        chart.updateValues(List(7) { 1000f }, 10000f)
        // The 8000 line is replaced, not joined, by the 10000 one.
        assertEquals(listOf(10000f), chart.axisLeft.limitLines.map { it.limit })
    }
}
