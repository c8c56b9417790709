/*
 * Keeps the plan screen's title in step with the calendar manager's selected day, which arrives as
 * an offset in days from today. Each emitted offset becomes either the localized today string or a
 * formatted date, and is written into the UI state for as long as the view model scope lives.
 */
package com.evrobex.library.coach.ui.plan

import android.icu.text.DateFormat
import androidx.lifecycle.viewModelScope
import com.evrobex.android.yogacoach.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.coach2.CalendarManager
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import app.ui.plan.PlanScaffoldUiState
import resources.StringResolver
import app.viewmodel.ViewModelBase
import java.util.Date
import java.util.Locale

@HiltViewModel
class PlanScaffoldViewModel @Inject constructor(
    calendarManager: CalendarManager,
    resourcesProvider: StringResolver,
) : ViewModelBase<PlanScaffoldUiState, Unit>(PlanScaffoldUiState()) {

    init {
        calendarManager.date
            .onEach { day: Int ->
                val title = if (day == 0) {
                    resourcesProvider.getString(R.string.common_today)
                } else {
                    // The skeleton lets ICU choose the locale's own order and punctuation for
                    // weekday, day number and full month name.
                    val dateFormat = DateFormat.getPatternInstance(
                        "EEEEdMMMM",
                        Locale.getDefault()
                    )
                    // start of the day that lies `day` days after today, in the device's zone
                    val millis = ZonedDateTime.of(
                        LocalDateTime.of(LocalDate.now().plusDays(day.toLong()), LocalTime.MIN),
                        ZoneId.systemDefault()
                    ).toEpochSecond() * 1000
                    // Date takes milliseconds, hence epoch seconds times 1000. Midnight and the
                    // formatter both use the device zone, so the formatted day is the intended
                    // one; with offset 1, tomorrow's date is shown.
                    dateFormat.format(Date(millis))
                }
                updateUiState { state ->
                    state.copy(title = title)
                }
            }
            .launchIn(viewModelScope)
    }
}
