package app.steps

import android.accounts.Account
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataType
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class StepsMinutesFetch(
    private val endTime: bk.s_2,
    private val clientHolder: StepsClientHolder
) {
    suspend operator fun invoke(): List<StepsEntry> = suspendCoroutine { continuation ->
        val zone = bk.p_2.p()
        val todayDate = endTime.p.p
        val startTimeStamp = bk.g_2.z(todayDate, bk.h_2.v)
        // Midnight may fall into a daylight-saving gap; move past it in that case
        val rules = if (zone !is bk.q_2) zone.o().b(startTimeStamp) else null;
        // The start is moved forward by the difference between the two offsets of the transition.
        val startApplied = if (rules != null && rules.a()) {
            rules.p.D((rules.r.q - rules.q.q).toLong());
        } else startTimeStamp
        val todayStartTime = bk.s_2.A(startApplied, zone, null)

        val stepsType = DataType.t
        ba.m_2.j("Must set data type", stepsType != null)
        val estimatedSteps = la.a_2(stepsType, 1, null, la.h_2.q, "estimated_steps")
        val dataTypes = ArrayList<DataType>()
        val dataSources = ArrayList<la.a_2>()
        val aggregatedDataTypes = ArrayList<DataType>()
        val aggregatedDataSources = ArrayList<la.a_2>()
        ba.m_2.j("Cannot add the same data source for aggregated and detailed", !dataSources.contains(estimatedSteps))
        val inputType = estimatedSteps.p
        ba.m_2.b(la.m_2.a.get(inputType) != null, "Unsupported input data type specified for aggregation: %s", inputType)
        if (!aggregatedDataSources.contains(estimatedSteps)) {
            aggregatedDataSources.add(estimatedSteps)
        }
        // Buckets start at the start of the day, so 02:30 yields 15 buckets, indexed 0 to 14.
        val bucketMillis = TimeUnit.MINUTES.toMillis(10)
        val startMillis = TimeUnit.SECONDS.toMillis(todayStartTime.toEpochSecond())
        val endMillis = TimeUnit.SECONDS.toMillis(endTime.toEpochSecond())
        ba.m_2.j(
            "Must add at least one data source (aggregated or detailed)",
            !dataSources.isEmpty() || !dataTypes.isEmpty() || !aggregatedDataSources.isEmpty() || !aggregatedDataTypes.isEmpty()
        )
        if (startMillis <= 0L) {
            throw IllegalStateException(String.format("Invalid start time: %s", startMillis))
        }
        // A fetch made exactly at the start of the day has equal bounds and throws here.
        if (endMillis <= 0L || endMillis <= startMillis) {
            throw IllegalStateException(String.format("Invalid end time: %s", endMillis))
        }
        if (aggregatedDataSources.isEmpty()) {
            aggregatedDataTypes.isEmpty()
        }
        val request = ma.a_2(
            dataTypes, dataSources, startMillis, endMillis, aggregatedDataTypes, aggregatedDataSources,
            1, bucketMillis, null, 0, false, false, null, ArrayList(), ArrayList()
        )

        val context = clientHolder.context
        val options = clientHolder.options
        ba.m_2.i(context, "please provide a valid Context object")
        ba.m_2.i(options, "please provide valid GoogleSignInOptionsExtension")
        val signInStore = o9.n_2.a(context)
        // The stored account is read while holding the store's lock.
        var account = synchronized(signInStore) { signInStore.b }
        // Without a signed-in account, a default account stands in so the request can still be
        // built.
        if (account == null) {
            val defaultAccount = Account("<<default account>>", "com.google")
            account = GoogleSignInAccount.u(null, null, defaultAccount.name, null, null, null, null, 0L, defaultAccount.name, HashSet())
        }
        // The account's own scope set is changed here, adding the requested scopes.
        Collections.addAll(account.B, *options.a().toTypedArray())

        val apiClient = ka.c_2(context, ka.d_2(context, account)).h
        val readCall = wa.g0_2(apiClient, request)
        apiClient.a(readCall)
        val responseConverter = ba.c0_2(na.a_2())
        val taskSource = cb.g_2<na.a_2>()
        readCall.b(ba.b0_2(readCall, taskSource, responseConverter))
        val task = taskSource.a
        task.Q0 { response ->
            val parsedList = (response.a as na.b_2).r.mapIndexed { index, dataBucket ->
                val stepsValue = dataBucket.t.firstOrNull()
                    ?.let { Collections.unmodifiableList(it.r) }
                    ?.firstOrNull()
                    ?.let { dataPoint ->
                        val field = la.c_2.u
                        val dataType = dataPoint.p.p
                        val fieldIndex = dataType.q.indexOf(field)
                        // This throws when the field is not part of the point's data type.
                        ba.m_2.b(fieldIndex >= 0, "%s not a field of %s", field, dataType)
                        dataPoint.s[fieldIndex]?.t()
                    } ?: 0
                val x = index
                val y = stepsValue
                // The x value is the bucket index, so entry 6 covers 60 to 70 minutes after the
                // start.
                StepsEntry(x, y)
            }
            continuation.resume(parsedList)
        }
        // The continuation resumes once, either with the parsed list above or with this error.
        task.q.b(cb.k_2(cb.h_2.a, cb.c_2 { e ->
            continuation.resumeWithException(e)
        }))
        task.S0()
    }
}
