/*
 * Checks the current and longest streaks that DailyGoalViewModel computes from agenda days. Each
 * day's goals come from one factory that marks goals reached on chosen day offsets, where 0 is
 * today and negative values are past days. The view model is polled until the longest streak
 * shows, and then both counts are compared.
 */
package com.evrobex.android.yogacoach

import agenda.AgendaDayItemProvider
import agendaitems.AgendaDailyGoalsProvider
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.coach2.CalendarManager
import app.profile.goal.DailyGoalViewModel
import dailygoal.DailyGoal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class StreaksTest {
    /** Goals that count from today back, reached on the days [reached] picks. */
    private class Goals(val reached: (Int) -> Boolean) : DailyGoal.Factory {
        /**
         * The goal date is a day offset: 0 is today, -1 is yesterday.
         */
        override suspend fun create(goalDate: Int) = object : DailyGoal {
            override val progress = MutableStateFlow(reached(goalDate))
            // Today and past days count as complete; future ones do not.
            override val isComplete = MutableStateFlow(goalDate <= 0)
        }
    }

    @Test
    fun theCurrentStreakCountsThisWeekAndTheLongestTheBestWeek() {
        // ordinal is 0 for Monday, so this is Monday's offset; on a Wednesday it is -2, and last
        // week runs from -9 to -3.
        val monday = -LocalDate.now().dayOfWeek.ordinal
        // all of last week and, this week, today only
        val goals = Goals { it == 0 || it in (monday - 7)..(monday - 1) }
        // The same goals factory is passed three times, so every slot the provider takes reports
        // the same days.
        val days = AgendaDayItemProvider(ApplicationProvider.getApplicationContext(), AgendaDailyGoalsProvider(goals, goals, goals), CalendarManager())
        val model = DailyGoalViewModel(Dispatchers.IO, days)
        repeat(300) { if (!model.uiState.value.longestStreakVisible) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // This week only today is reached, which gives a current streak of 1; last week's seven
        // reached days make the longest streak 7.
        assertEquals(1 to 7, model.uiState.value.currentStreak to model.uiState.value.longestStreak)
    }
}
