package app.steps

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class StepsClientHolder(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
) {
    val options: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        .build()

    /** Whether the user gave the app access to their Google Fit steps. */
    val stepsState = MutableStateFlow(
        GoogleSignIn.hasPermissions(GoogleSignIn.getAccountForExtension(context, options), options)
    )

    /**
     * The day's steps in 10-minute buckets, dayOffset days from today: up to now for today, the
     * whole day before; none for a day to come.
     */
    suspend fun getStepsByMinutes(dayOffset: Int): List<Steps> {
        val endTime = dayEndTime(dayOffset) ?: return emptyList()
        return StepsMinutesFetch(endTime, this)()
    }
}

/** The end of the day dayOffset days from today: now for today, none for a day to come. */
fun dayEndTime(dayOffset: Int): ZonedDateTime? = when {
    dayOffset > 0 -> null
    dayOffset == 0 -> ZonedDateTime.now()
    else -> ZonedDateTime.of(LocalDate.now().plusDays(dayOffset.toLong()), LocalTime.MAX, ZoneId.systemDefault())
}
