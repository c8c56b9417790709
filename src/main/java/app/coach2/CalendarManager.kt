package app.coach2

import kotlinx.coroutines.flow.MutableStateFlow

/** The day the plan shows, and how many workouts are scheduled for it. */
class CalendarManager {
    /** The selected day, as an offset in days from today: 0 is today, -1 yesterday. */
    val date = MutableStateFlow(0)

    /** Workouts scheduled for the selected day; this app schedules none of its own. */
    val countScheduledWorkouts = MutableStateFlow(0)

    /** Goes back to today. */
    fun refresh() {
        date.value = 0
    }
}
