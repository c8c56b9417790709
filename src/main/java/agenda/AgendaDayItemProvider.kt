/*
 * Builds the seven day cells of a week, Monday through Sunday, each marked relative to today and
 * to the calendar's selected day offset. provideWeek reads the clock and locale once so all seven
 * days share them. toUiState turns each weekday into an offset from today and suspends on the goal
 * lookup for that offset, one day after another. createPlaceholder yields a labeled Default cell
 * with no goals and zero offset.
 */
package agenda

import agendaitems.AgendaDailyGoalsProvider
import android.content.Context
import app.coach2.CalendarManager
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale

class AgendaDayItemProvider(
    val context: Context,
    private val weekRepository: AgendaDailyGoalsProvider,
    private val calendarManager: CalendarManager,
) {

    suspend fun provideWeek(weekOffset: Int): List<AgendaDayItemUiState> {
        val now = LocalDateTime.now()

        val locale = context.getDefaultLocale()

        return listOf(
            toUiState(DayOfWeek.MONDAY, now, locale, weekOffset),
            toUiState(DayOfWeek.TUESDAY, now, locale, weekOffset),
            toUiState(DayOfWeek.WEDNESDAY, now, locale, weekOffset),
            toUiState(DayOfWeek.THURSDAY, now, locale, weekOffset),
            toUiState(DayOfWeek.FRIDAY, now, locale, weekOffset),
            toUiState(DayOfWeek.SATURDAY, now, locale, weekOffset),
            toUiState(DayOfWeek.SUNDAY, now, locale, weekOffset),
        )
    }

    private suspend fun toUiState(day: DayOfWeek, today: LocalDateTime, locale: Locale, weekOffset: Int): AgendaDayItemUiState {
        // Enum compareTo compares ordinals, so the negation gives day minus today; with today
        // Wednesday, Monday gives -(2-0) = -2.
        val compare = -today.dayOfWeek.compareTo(day)
        // Each week of offset shifts by seven days: Monday at weekOffset 1 with today Wednesday
        // gives 7 - 2 = 5.
        val diff = weekOffset * 7 + compare
        "toUiState day:${day} weekOffset:${weekOffset} compare:${compare} diff:${diff} ".log()
        // The label is the first letter of the short locale name, uppercased, such as "Mon" to
        // "M".
        val label = day.getDisplayName(TextStyle.SHORT, locale).first().toString().uppercase()
        val state = when {
            // Selected is checked first, so a selected today shows as Selected, not Highlighted.
            diff == calendarManager.date.value -> AgendaDayState.Selected
            diff == 0 -> AgendaDayState.Highlighted
            else -> AgendaDayState.Default
        }
        return AgendaDayItemUiState(
            state = state,
            text = label,
            dateDelta = diff,
            dailyGoals = weekRepository.getDailyGoals(diff),
        )
    }

    companion object {
        fun createPlaceholder(day: DayOfWeek, locale: Locale): AgendaDayItemUiState {
            return AgendaDayItemUiState(
                state = AgendaDayState.Default,
                text = day.getDisplayName(TextStyle.SHORT, locale).first().toString().uppercase()
            )
        }
    }

}
