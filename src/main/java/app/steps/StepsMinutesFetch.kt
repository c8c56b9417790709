package app.steps

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.threeten.bp.ZonedDateTime

class StepsMinutesFetch(
    private val endTime: ZonedDateTime,
    private val clientHolder: StepsClientHolder
) {
    suspend operator fun invoke(): List<Steps> = suspendCoroutine { continuation ->
        // Midnight may fall into a daylight-saving gap; the start of the day is then the first
        // valid instant after it.
        val todayStartTime = endTime.toLocalDate().atStartOfDay(endTime.zone)
        // Buckets start at the start of the day, so 02:30 yields 15 buckets, indexed 0 to 14.
        // A fetch made exactly at the start of the day has equal bounds and throws here.
        val request = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
            .bucketByTime(10, TimeUnit.MINUTES)
            .setTimeRange(todayStartTime.toInstant().toEpochMilli(), endTime.toInstant().toEpochMilli(), TimeUnit.MILLISECONDS)
            .build()

        val context = clientHolder.context
        val account = GoogleSignIn.getAccountForExtension(context, clientHolder.options)
        // The listeners run where the task completes, so the continuation resumes once, with the
        // parsed list or with the error.
        Fitness.getHistoryClient(context, account).readData(request)
            .addOnSuccessListener(Runnable::run) { response ->
                val parsedList = response.buckets.mapIndexed { index, dataBucket ->
                    val stepsValue = dataBucket.dataSets.firstOrNull()?.dataPoints?.firstOrNull()
                        ?.getValue(Field.FIELD_STEPS)?.asInt() ?: 0
                    // The x value is the bucket index, so entry 6 covers 60 to 70 minutes after the
                    // start.
                    Steps(index, stepsValue)
                }
                continuation.resume(parsedList)
            }
            .addOnFailureListener(Runnable::run) { e -> continuation.resumeWithException(e) }
    }
}
