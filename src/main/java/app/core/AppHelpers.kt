/*
 * Collects stateless helpers in a companion object, and four interface callbacks on a class with
 * no instance fields. The JSON helpers form one chain: buildPurchaserInfo reads the subscriber
 * object, uses parseDateMap and buildEntitlementInfo, and both of those reach parseOptionalDate
 * and parseDate. The Compose helpers open composer groups with e(...) and close them with G().
 * Each one must keep those calls balanced, and must store remembered objects with B only when f()
 * returns the empty-slot marker. The layout helpers pass packed Long constraints through
 * createConstraints, which checks the min/max ordering, and they clamp sizes with the same min and
 * max readers. The only mutable shared state is primaryWorker; everything else in the companion is
 * created once at class load.
 */
package app.core

import aj.j0_2
import aj.v0_2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.net.Uri
import android.util.Base64
import androidx.activity.ComponentActivity
import app.core.d0_2
import app.core.f_2
import app.core.i_2
import app.core.v_2
import app.core.x_2
import app.core.z_2
import com.android.billingclient.api.Purchase
import util.labels.a3_2
import util.labels.k1
import util.labels.o0_2
import util.labels.o1_2
import util.labels.s2_2
import util.labels.t2
import util.labels.u2_2
import util.labels.v2
import util.labels.w2_2
import dagger.hilt.android.internal.managers.ViewComponentManager
import dates.DayRange
import h1.h0_2
import ij.p0_2
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import o.n0_2
import org.json.JSONException
import org.json.JSONObject
import p.e0_2
import p.e1_2
import p.f1_2
import progress.ProgressTracker
import app.notification.compat.n2_2
import r.u0_2
import ua.f4_2
import ua.l3_2
import xi.f0_2
import xi.g1_2
import xi.i0_2
import xi.j1_2
import xi.y1_2

/**
 * Holds no state of its own, so the six companion instances below and any other instance behave
 * the same in all four overrides.
 */
class AppHelpers : z9.m_2, u0_2, t7.l_2.a_2, tj.v_2, wg.b_2, f4_2 {

    companion object {

        /**
         * Mutable and nullable. Any code that reads it has to handle null, because it starts as
         * null.
         */
        @JvmField
        var primaryWorker: Thread? = null

        /**
         * Shared zero-length arrays, so callers can return an empty result without allocating a
         * new array.
         */
        @JvmField
        val EMPTY_SERIALIZERS: Array<fj.b_2<*>> = arrayOf()

        @JvmField
        val EMPTY_INTS: IntArray = IntArray(0)

        @JvmField
        val EMPTY_OBJECTS: Array<Any> = arrayOf()

        /**
         * Six distinct instances of this class, created eagerly when the companion is initialised.
         */
        @JvmField
        val primaryHelper = AppHelpers()

        @JvmField
        val secondaryHelper = AppHelpers()

        @JvmField
        val tertiaryHelper = AppHelpers()

        @JvmField
        val quaternaryHelper = AppHelpers()

        @JvmField
        val quinaryHelper = AppHelpers()

        @JvmField
        val senaryHelper = AppHelpers()

        /**
         * Named marker objects, each created exactly once here. Callers can therefore compare
         * against these fields by reference.
         */
        @JvmField
        val EMPTY = x_2("EMPTY")

        @JvmField
        val OFFER_SUCCESS = x_2("OFFER_SUCCESS")

        @JvmField
        val OFFER_FAILED = x_2("OFFER_FAILED")

        @JvmField
        val POLL_FAILED = x_2("POLL_FAILED")

        @JvmField
        val ENQUEUE_FAILED = x_2("ENQUEUE_FAILED")

        @JvmField
        val ON_CLOSE_HANDLER_INVOKED = x_2("ON_CLOSE_HANDLER_INVOKED")

        /**
         * Delegates to java.util.concurrent.TimeUnit.convert, which truncates toward zero and
         * saturates at Long.MIN_VALUE/Long.MAX_VALUE; for example, 1500 milliseconds to seconds
         * gives 1.
         */
        @JvmStatic
        fun convertDuration(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
        }

        /**
         * Returns the collection unchanged if it is already a Set or if the set has fewer than two
         * elements. Otherwise, when bi.l_2.a is true and the collection is an ArrayList with more
         * than two elements, it returns the result of bi.r_2.K0 on that list.
         */
        @JvmStatic
        fun convertForSetOperation(collection: Collection<*>, set: Set<*>): Collection<*> {
            return if (collection !is Set<*> && set.size >= 2) {
                if (bi.l_2.a && collection.size > 2 && collection is ArrayList<*>) bi.r_2.K0(collection) else collection
            } else collection
        }

        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // Zero or negative delays return immediately, without suspending and without creating
            // the cancellable.
            if (timeMillis <= 0L) return
            // Returns whatever cancellable.p() yields, which becomes either the immediate result
            // or the suspension of this call.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val cancellable = xi.j_2<Unit>(1, b0.d0_2.J(continuation))
                cancellable.r()
                // Long.MAX_VALUE never schedules a resume here, so the coroutine stays suspended
                // until something outside this method resumes or cancels it.
                if (timeMillis < Long.MAX_VALUE) {
                    // Uses the context's interceptor for scheduling when it implements i0_2, and
                    // falls back to f0_2.a when it does not.
                    val delay = cancellable.t[ContinuationInterceptor] as? i0_2
                    (delay ?: f0_2.a).i(timeMillis, cancellable)
                }
                cancellable.p()
            }
        }

        @JvmStatic
        suspend fun delayDuration(duration: Duration) {
            // Rounds positive sub-millisecond durations up so they still suspend: 500 microseconds
            // has 0 whole milliseconds, which is coerced to 1. Zero or negative durations become
            // 0, and delay then returns at once.
            val millis = if (duration > Duration.ZERO) {
                duration.inWholeMilliseconds.coerceAtLeast(1L)
            } else {
                0L
            }
            delay(millis)
        }

        @JvmStatic
        fun <T> newDerivedState(calculation: () -> T): o0_2<T> {
            // Reads t2.a and discards the value before building the derived state.
            t2.a
            return o0_2(calculation)
        }

        /**
         * Throws only when the context holds a job whose c() is false; the thrown value comes from
         * job.y(). With no job in the context, the call does nothing, unlike isJobActive, which
         * reports false in that case.
         */
        @JvmStatic
        fun checkJobActive(context: CoroutineContext) {

            val job = context[g1_2.b_2.p]
            if (job != null && !job.c()) throw job.y()

        }

        /**
         * Chooses a pair of positions around offset and packs it with a0.g_2.d. Empty text gives
         * (offset, offset). With textLength 5: offset 0 as the start handle gives (1, 0), and
         * offset 5 as the end handle gives (5, 4). At offset 2 the start handle gives (1, 2), or
         * (3, 2) when the handles are crossed, and the end handle gives (2, 3), or (2, 1) when
         * crossed.
         */
        @JvmStatic
        fun encodeCellPair(offset: Int, textLength: Int, isStartHandle: Boolean, handlesCrossed: Boolean): Long {

            return if (textLength == 0) a0.g_2.d(offset, offset)
            else if (offset == 0) {
                if (isStartHandle) a0.g_2.d(1, 0) else a0.g_2.d(0, 1)
            } else if (offset == textLength) {
                if (isStartHandle) a0.g_2.d(textLength - 1, textLength) else a0.g_2.d(textLength, textLength - 1)
            } else {
                if (isStartHandle) {
                    if (!handlesCrossed) a0.g_2.d(offset - 1, offset) else a0.g_2.d(offset + 1, offset)
                } else {
                    if (!handlesCrossed) a0.g_2.d(offset, offset + 1) else a0.g_2.d(offset, offset - 1)
                }
            }

        }

        @JvmStatic
        suspend fun <T> forEachWithProgress(items: List<T>, tracker: ProgressTracker?, action: suspend (T) -> Unit) {
            // An empty list leaves the tracker untouched rather than setting it to 0 or 1.
            if (items.isEmpty()) return
            items.forEachIndexed { index, item ->
                val fraction = (index + 1).toFloat() / items.size
                action(item)
                // Skips the write when the tracker already holds the same fraction.
                if (tracker != null && tracker.fraction != fraction) tracker.fraction = fraction
            }
        }

        /**
         * Finds the Application by unwrapping ContextWrapper.baseContext links, then passes it
         * with entryPoint to i_2.j.
         */
        @JvmStatic
        fun entryPointFromApplication(context: Context, entryPoint: Class<*>): Any? {
            val applicationContext = context.applicationContext
            val application: Application
            if (applicationContext is Application) {
                application = applicationContext
            } else {
                var current: Context? = applicationContext
                // The wrapper check runs before each step, so a chain that ends in a non-wrapper
                // that is not an Application, or in null, throws IllegalStateException.
                do {
                    if (current !is ContextWrapper) {
                        throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                    }
                    current = current.baseContext
                } while (current !is Application)
                application = current as Application
            }
            return i_2.j(entryPoint, application)
        }

        /**
         * Reads the Context from the composition local d0_2.b_4. It returns the Activity for the
         * three context kinds handled below and null for anything else.
         */
        @JvmStatic
        fun findActivity(composer: d0.g_2): Activity? {
            composer.e(-313321796)
            val context = composer.w(androidx.compose.ui.platform.d0_2.b_4) as Context
            // For a FragmentContextWrapper the base context is cast to Activity, which throws
            // ClassCastException if the base is not an Activity.
            val activity: Activity? = when (context) {
                is f.d_2 -> context as Activity
                is ComponentActivity -> context
                is ViewComponentManager.FragmentContextWrapper -> context.baseContext as Activity
                else -> null
            }
            // Closes the group opened by composer.e above; every path through this method must
            // reach this call.
            composer.G()
            return activity
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseDate(jsonKey: String, jsonObject: JSONObject): Date {
            val date = qh.a_2.b(jsonObject.getString(jsonKey))
            return date
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): g1_2 {
            // Reads g1_2.m and discards it. The lookup then throws IllegalStateException, rather
            // than returning null, when the context holds no job.
            g1_2.m
            return context[g1_2.b_2.p] ?:
                    throw IllegalStateException(("Current context doesn't contain Job in it: $context"))
        }

        @JvmStatic
        fun wrapSerializerIfNeeded(serializer: fj.b_2<*>): fj.b_2<*> {

            // Wraps the serializer in p0_2 only when serializer.a().c() is false; otherwise the
            // same instance is returned.
            return if (!serializer.a().c()) p0_2(serializer) else serializer

        }

        @JvmStatic
        fun getOrCreateCancellable(continuation: Continuation<*>): xi.j_2<*> {

            // A continuation that is not an f_2 always gets a new cancellable built with mode
            // argument 1.
            if (continuation !is f_2<*>) return xi.j_2(1, continuation)
            var cancellable = continuation.h()

            // A cancellable returned by h() is reused only if its y() returns true. Otherwise a
            // new one is built with mode argument 2.
            if (cancellable != null) if (!cancellable.y()) cancellable = null

            return cancellable ?: xi.j_2(2, continuation)

        }

        @JvmStatic
        fun requireSegment(value: Any?): v_2<*> {

            // The sentinel is checked by identity. Any other value is cast without a check, so a
            // non-v_2 value throws ClassCastException.
            if (value === ha.a_2.e) throw IllegalStateException("Does not contain segment")
            return (value as v_2<*>)

        }

        /**
         * Returns false both when the context has no job and when its job's c() is false.
         */
        @JvmStatic
        fun isJobActive(context: CoroutineContext): Boolean {
            g1_2.m
            val job = context[g1_2.b_2.p]
            return job != null && job.c()
        }

        /**
         * Sizes a hash table so that expectedSize entries fit at a 0.75 load factor. Negative
         * input is returned unchanged. Values 0 to 2 return value+1, and 3 gives (int)(3/0.75 + 1)
         * = 5. Twelve gives 17. At or above 2^30 the result is Int.MAX_VALUE, so the division
         * cannot overflow.
         */
        @JvmStatic
        fun growCapacity(expectedSize: Int): Int {
            var i = expectedSize
            if (i >= 0) {
                i = if (i < 3) {
                    i + 1
                } else if (i < 1073741824) {
                    (i / 0.75f + 1.0f).toInt()
                } else {
                    Int.MAX_VALUE
                }
            }
            return i
        }

        @JvmStatic
        fun buildSingletonMap(pair: Pair<*, *>): Map<*, *> {

            // The returned map is an immutable single-entry map; puts on it throw
            // UnsupportedOperationException.
            return Collections.singletonMap(pair.first, pair.second)

        }

        @JvmStatic
        fun createState(value: Any?, policy: s2_2<Any?>): o1_2<Any?> {
            // Reads d0.b_2.a_5 and discards the value before creating the state.
            d0.b_2.a_5
            return o1_2(value, policy)
        }

        @JvmStatic
        fun createStructuralState(value: Any?): o1_2<Any?> {
            // Uses a3_2.a as the equality policy, so every structural state shares one policy
            // object.
            return createState(value, a3_2.a)
        }

        /**
         * Pushes the (start, done) pair onto the current collection held by t2.a, runs block, and
         * then restores the previous collection. Nested calls stack their pairs, and each call
         * removes only its own pair.
         */
        @JvmStatic
        fun observeDerivedStateRecalculations(start: d0.l_2, done: d0.m_2, block: d0.n_2) {
            val observers = t2.a
            val previous = observers.b() as f0.c_2<Pair<d0.l_2, d0.m_2>>?
            try {
                val current = observers.b() as f0.c_2<Pair<d0.l_2, d0.m_2>>?
                observers.d((current ?: g0.i_2.q).add_3(Pair(start, done)))
                block.t()
            } finally {
                // Runs in finally, so an exception from block still restores the earlier
                // observers.
                observers.d(previous)
            }
        }

        /**
         * Shifts both the minimum and the maximum by the offsets and clamps them at 0. An
         * unbounded maximum (Int.MAX_VALUE) stays unbounded. For example, width min 10 and max 100
         * shifted by -20 give min 0 (from -10) and max 80.
         */
        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            var minWidth = b2.a_2.j(constraints) + horizontal
            if (minWidth < 0) minWidth = 0
            var maxWidth = b2.a_2.h(constraints)
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) maxWidth = 0
            }
            var minHeight = b2.a_2.i(constraints) + vertical
            if (minHeight < 0) minHeight = 0
            var maxHeight = b2.a_2.g(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                maxHeight += vertical
                if (maxHeight < 0) maxHeight = 0
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        @JvmStatic
        fun onGloballyPositioned(modifier: o0.h_2, onGloballyPositioned: (Any?) -> Unit): o0.h_2 {
            // Chains the callback, wrapped in h0_2, onto the given modifier with O, so earlier
            // modifiers stay in front.
            return modifier.O(h0_2(onGloballyPositioned))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseOptionalDate(jsonKey: String, jsonObject: JSONObject): Date? {
            // JSONObject.isNull is true for both a missing key and JSON null, so both give null
            // instead of throwing.
            return if (jsonObject.isNull(jsonKey)) null else parseDate(jsonKey, jsonObject)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun optStringOrNull(name: String, jsonObject: JSONObject): String? {
            // Returns null for a missing key and for JSON null. Otherwise getString returns the
            // value as a string.
            return if (jsonObject.has(name) && !jsonObject.isNull(name)) jsonObject.getString(name) else null
        }

        /**
         * Every top-level value must be a JSON object, or getJSONObject throws. The inner jsonKey
         * may be absent or null, which maps to a null date. For example,
         * {"p1":{"expires_date":null}} gives p1 → null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseDateMap(jsonKey: String, jsonObject: JSONObject): HashMap<String, Date?> {
            // HashMap keeps no order, so the result does not follow the JSON key order.
            val dates = HashMap<String, Date?>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val expirationObject = jsonObject.getJSONObject(key)
                dates[key] = parseOptionalDate(jsonKey, expirationObject)
            }
            return dates
        }

        /** Debug probe hook; intentionally does nothing. */
        @JvmStatic
        fun probeCoroutineSuspended(frame: Continuation<*>) {
        }

        @JvmStatic
        fun semanticsWithValue(modifier: o0.h_2, value: Float): o0.h_2 {
            // Builds the range from si.a_2(1.0f) and passes it, with the value and 0, in an n2_2
            // to n1.o_2.a, with true as the second argument.
            val valueRange = si.a_2(1.0f)
            return n1.o_2.a(modifier, true, n2_2(value, valueRange, 0))
        }

        @JvmStatic
        fun recoverResult(state: Any?): Any? {
            // Only xi.s_2 values are unwrapped: their field a goes through i_2.g. Every other
            // state is returned as is.
            return if (state is xi.s_2) i_2.g(state.a) else state
        }

        /**
         * Packs four sizes into one Long with b2.a_2.a_3.b, after checking them in this order:
         * width range, height range, non-negative minimums. Each failure throws
         * IllegalArgumentException; for example, (0, 50, 10, 5) fails the height check.
         * Int.MAX_VALUE is accepted as an unbounded maximum.
         */
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            return b2.a_2.a_3.b(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Creates the state once, the first time its slot is empty, and stores it in the composer.
         * Each later call then writes the latest value into that same state.
         */
        @JvmStatic
        fun rememberUpdatedValue(value: Any?, composer: d0.g_2): k1<Any?> {
            composer.e(-1058319986)
            composer.e(-492369756)
            var state = composer.f()
            // d0.g_2.a_2.a is the composer's empty-slot marker and is compared by identity. If
            // this check is skipped, a new state is created on every call.
            if (state === d0.g_2.a_2.a) {
                state = createStructuralState(value)
                composer.B(state)
            }
            composer.G()
            val result = state as k1<Any?>
            // The assignment happens on every call, even when the state was just created with the
            // same value.
            result.value = value
            // Closes the outer group; the inner group was closed before the cast.
            composer.G()
            return result
        }

        /** Bit 2 and bit 8 of [defaultsMask] make the width and height unbounded. */
        @JvmStatic
        fun createMaxConstraints(maxWidth: Int, maxHeight: Int, defaultsMask: Int): Long {
            return createConstraints(
                0,
                if ((defaultsMask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((defaultsMask and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        @JvmStatic
        fun snapshotFlowOf(block: () -> Any?): j0_2<*> {
            // The w2_2 producer receives block and a null argument, and j0_2 turns it into the
            // returned flow.
            val producer = w2_2(block, null)
            return j0_2(producer)
        }

        @JvmStatic
        fun newJob(): j1_2 {
            // Passes null to j1_2, so the new job has no parent in this call.
            return j1_2(null)
        }

        /** Returns now for 0, the end of the day [daysOffset] days back for negative values, else null. */
        @JvmStatic
        fun endOfDayForOffset(daysOffset: Int): bk.s_2? {
            var endOfDay: bk.s_2? = null
            if (daysOffset == 0) {
                endOfDay = bk.s_2.z()
            } else if (daysOffset in Int.MIN_VALUE..-1) {
                // Takes p.p from the result of nowPlusDays(daysOffset) as the date part.
                val date = nowPlusDays(daysOffset).p.p
                bk.h_2.t
                fk.a_2.HOUR_OF_DAY.j(23)
                fk.a_2.MINUTE_OF_HOUR.j(59)
                // Combines that date with bk.h_2(23, 59, 0, 0) and attaches bk.p_2.p(), passing
                // null as the last argument.
                endOfDay = bk.s_2.A(bk.g_2.z(date, bk.h_2(23, 59, 0, 0)), bk.p_2.p(), null)
            }
            return endOfDay
        }

        @JvmStatic
        fun mapSerializer(keySerializer: fj.b_2<*>, valueSerializer: fj.b_2<*>): ij.z_2 {
            // Wraps both serializers together in ij.z_2, with 1 as its third argument.
            return ij.z_2(keySerializer, valueSerializer, 1)
        }

        @JvmStatic
        fun newSupervisorJob(): y1_2 {
            // Passes null to y1_2, so the returned job has no parent set here.
            return y1_2(null)
        }

        /**
         * Builds the purchase record from the raw JSON on purchase.c and tags it with
         * nh.c_2.GOOGLE_PURCHASE. Fields missing from that JSON default to empty strings, 0 or
         * false.
         */
        @JvmStatic
        fun toPurchaseDetails(purchase: Purchase, productType: gh.q_2, presentedOfferingIdentifier: String?): nh.b_2 {
            val orderId = purchase.c.optString("orderId")
            val skus = purchase.b()
            val purchaseTime = purchase.c.optLong("purchaseTime")
            val purchaseToken = purchase.a()
            // Only a purchaseState of 4 maps to PENDING. Any other value, including a missing one
            // (which defaults to 1), maps to PURCHASED.
            val rawState = if (purchase.c.optInt("purchaseState", 1) != 4) {
                Purchase.PurchaseState.PURCHASED
            } else {
                Purchase.PurchaseState.PENDING
            }
            val purchaseState = when (rawState) {
                Purchase.PurchaseState.PURCHASED -> nh.d_2.PURCHASED
                Purchase.PurchaseState.PENDING -> nh.d_2.PENDING
                else -> nh.d_2.UNSPECIFIED_STATE
            }
            val autoRenewing: Boolean? = purchase.c.optBoolean("autoRenewing")
            val signature = purchase.b
            // Parses the JSON again into a new JSONObject, which throws JSONException if the text
            // does not parse.
            val originalJson = JSONObject(purchase.a)
            return nh.b_2(
                orderId, skus, productType, purchaseTime, purchaseToken, purchaseState, autoRenewing,
                signature, originalJson, presentedOfferingIdentifier, null, nh.c_2.GOOGLE_PURCHASE
            )
        }

        /**
         * Binary search over the first r entries of intervals.p, whose start field a must be in
         * ascending order. It returns the index of the last interval whose start is at or before
         * index. For starts [0, 5, 10] and index 7: middle 1 has start 5, left moves to 2, start
         * 10 is greater than 7, so left falls back to 1. An empty list returns 0.
         */
        @JvmStatic
        fun findIntervalIndex(index: Int, intervals: e0.e_2<*>): Int {
            var right = intervals.r - 1
            var left = 0
            while (left < right) {
                val middle = (right - left) / 2 + left
                val content = intervals.p
                val middleStart = (content[middle] as v.b_2.a_2<*>).a
                if (middleStart != index) {
                    if (middleStart >= index) {
                        right = middle - 1
                        continue
                    }
                    left = middle + 1
                    // Looks ahead one slot: if index lies before the next start, the middle
                    // interval is the answer and the loop stops there.
                    if (index >= (content[left] as v.b_2.a_2<*>).a) {
                        continue
                    }
                }
                left = middle
                break
            }
            return left
        }

        @JvmStatic
        fun toSingletonMap(map: Map<*, *>): Map<*, *> {
            // Copies only the first entry the iterator yields. An empty map throws
            // NoSuchElementException.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        @JvmStatic
        fun addInterceptors(builder: mj.u_2.a_2, interceptors: ArrayList<mj.r_2>) {
            // Appends in list order after any interceptors already on builder.c.
            for (interceptor in interceptors) {
                builder.c.add(interceptor)
            }
        }

        /**
         * Zero days leaves the current value unchanged. A negative count is negated into a Long
         * and passed to C with a minus sign; for example, -3 becomes C(-3). A positive count goes
         * to C unchanged.
         */
        @JvmStatic
        fun nowPlusDays(days: Int): bk.s_2 {
            var dateTime = bk.s_2.z()
            if (days in Int.MIN_VALUE..-1) {
                val daysBack = (-days).toLong()
                dateTime = if (daysBack == Long.MIN_VALUE) dateTime.C(Long.MAX_VALUE).C(1L) else dateTime.C(-daysBack)
            } else if (days in 1..Int.MAX_VALUE) {
                dateTime = dateTime.C(days.toLong())
            }
            return dateTime
        }

        @JvmStatic
        fun animateInfiniteFloat(transition: e0_2, targetValue: Float, animationSpec: p.d0_2<*>, composer: d0.g_2): e0_2.a_2<*, *> {
            composer.e(469472752)
            // Always starts the animation at 0.0f and uses f1_2.a_5 as the type converter.
            val state = animateInfiniteValue(transition, 0.0f, targetValue, f1_2.a_5, animationSpec, composer)
            composer.G()
            return state
        }

        /**
         * Runs block on the caller's thread without dispatching, with newContext's values
         * installed by z_2.c and the continuation wrapped in bj.w_2.
         */
        @JvmStatic
        suspend fun <V, T> withContextUndispatched(
            newContext: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T
        ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = z_2.c(newContext, countOrElement)
            try {
                @Suppress("UNCHECKED_CAST")
                (block as (V, Continuation<T>) -> Any?).invoke(value, bj.w_2(continuation, newContext))
            } finally {
                // The restore runs in finally, as soon as invoke returns. That includes the case
                // where it returns because block suspended, so the installed values are removed at
                // the first suspension.
                z_2.a(newContext, oldValue)
            }
        }

        /**
         * Creates the transition state once and stores it in the composer. Later compositions
         * reuse that state and pass the current values through p.f0_2 and p.h0_2 to d0.u0_2.g and
         * d0.u0_2.b.
         */
        @JvmStatic
        fun animateInfiniteValue(
            transition: e0_2,
            initialValue: Number,
            targetValue: Number,
            typeConverter: e1_2<*, *>,
            animationSpec: p.d0_2<*>,
            composer: d0.g_2
        ): e0_2.a_2<*, *> {
            composer.e(-1695411770)
            composer.e(-492369756)
            var state = composer.f()
            // Compared by identity with the composer's empty-slot marker; this is what limits
            // creation to the first composition.
            if (state === d0.g_2.a_2.a) {
                state = transition.a_2(initialValue, targetValue, typeConverter, animationSpec)
                composer.B(state)
            }
            composer.G()
            val animationState = state as e0_2.a_2<*, *>
            d0.u0_2.g(p.f0_2(initialValue, animationState, targetValue, animationSpec), composer)
            d0.u0_2.b(animationState, p.h0_2(transition, animationState), composer)
            composer.G()
            return animationState
        }

        /** Escapes bytes C-style; non-printable bytes become three-digit octal escapes. */
        @JvmStatic
        fun escapeBytes(input: l3_2): String {
            // The capacity starts at the input length, which covers the common case where every
            // byte is printable.
            val builder = StringBuilder(input.e())
            var index = 0
            while (index < input.e()) {
                val value = input.a(index)
                when (value.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (value >= 32 && value <= 126) {
                        builder.append(value.toInt().toChar())
                    } else {
                        builder.append('\\')
                        // Writes three octal digits from bits 6–7, 3–5 and 0–2; for example, 127
                        // becomes \177. The mask of 3 on the first digit keeps it between 0 and 3,
                        // even for negative byte values.
                        builder.append((((value.toInt() ushr 6) and 3) + 48).toChar())
                        builder.append((((value.toInt() ushr 3) and 7) + 48).toChar())
                        builder.append(((value.toInt() and 7) + 48).toChar())
                    }
                }
                index++
            }
            return builder.toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform, when given, is used for every element, including null and Char
            // elements.
            when {
                transform != null -> builder.append(transform(element))
                // A null element is appended as the text "null", which is what
                // StringBuilder.append does with a null CharSequence.
                element == null || element is CharSequence -> builder.append(element as CharSequence?)
                element is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }

        /**
         * Searches only the first size elements, which must be in ascending order. It returns the
         * match index or the inverted insertion point. For example, [1, 3, 5] searched for 4 ends
         * with low 2 and returns -3.
         */
        @JvmStatic
        fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves the sum correctly even if low + high overflows into
                // the sign bit.
                val middle = (low + high) ushr 1
                val middleValue = array[middle]
                if (middleValue < value) {
                    low = middle + 1
                } else if (middleValue > value) {
                    high = middle - 1
                } else {
                    return middle
                }
            }
            return low.inv()
        }

        /**
         * Works like binarySearchInts, but the parameters come in a different order: array first,
         * then size, then value.
         */
        @JvmStatic
        fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                val middle = (low + high) ushr 1
                val middleValue = array[middle]
                if (middleValue < value) {
                    low = middle + 1
                } else if (middleValue > value) {
                    high = middle - 1
                } else {
                    return middle
                }
            }
            return low.inv()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEntitlementInfo(entitlement: JSONObject, identifier: String, productData: JSONObject, requestDate: Date?): gh.a_2 {
            // The expiration date comes from the entitlement object. The unsubscribe and
            // billing-issue dates come from the product's own data.
            val expirationDate = parseOptionalDate("expires_date", entitlement)
            val unsubscribeDetectedAt = parseOptionalDate("unsubscribe_detected_at", productData)
            val billingIssueDetectedAt = parseOptionalDate("billing_issues_detected_at", productData)
            // Store ordinal as expected by the entitlement constructor
            val store = when (productData.getString("store")) {
                "app_store" -> 1
                "mac_app_store" -> 2
                "play_store" -> 3
                "stripe" -> 4
                "promotional" -> 5
                "amazon" -> 7
                else -> 6
            }
            // An entitlement with no expiration date is always active. Otherwise it is compared
            // with requestDate, or with the current time when requestDate is null.
            val isActive = expirationDate == null || expirationDate.after(requestDate ?: Date())
            // Will renew only if the store is not "promotional" (5), an expiration date exists,
            // and neither unsubscribe nor billing issues have been detected.
            val willRenew = store != 5 && expirationDate != null && unsubscribeDetectedAt == null &&
                    billingIssueDetectedAt == null
            // Period type ordinal as expected by the entitlement constructor
            val periodType = when (productData.optString("period_type")) {
                "normal" -> 1
                "intro" -> 2
                "trial" -> 3
                else -> 1
            }
            // The keys purchase_date, original_purchase_date, product_identifier, is_sandbox and
            // store are required; if any is missing, JSONException is thrown.
            val latestPurchaseDate = parseDate("purchase_date", entitlement)
            val originalPurchaseDate = parseDate("original_purchase_date", productData)
            val productIdentifier = entitlement.getString("product_identifier")
            val isSandbox = productData.getBoolean("is_sandbox")
            return gh.a_2(
                identifier, isActive, willRenew, periodType, latestPurchaseDate, originalPurchaseDate,
                expirationDate, store, productIdentifier, isSandbox, unsubscribeDetectedAt, billingIssueDetectedAt
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildPurchaserInfo(json: JSONObject): gh.r_2 {
            // Requires subscriber, non_subscriptions, subscriptions, request_date and first_seen;
            // if any is missing, JSONException is thrown.
            val subscriber = json.getJSONObject("subscriber")
            val nonSubscriptions = subscriber.getJSONObject("non_subscriptions")
            val nonSubscriptionsLatestPurchases = JSONObject()
            val productIds = nonSubscriptions.keys()
            while (productIds.hasNext()) {
                val productId = productIds.next()
                val purchases = nonSubscriptions.getJSONArray(productId)
                val count = purchases.length()
                // Keeps the last element of each non-subscription array as its latest purchase.
                // Empty arrays are skipped, so those products get no purchase date.
                if (count > 0) {
                    nonSubscriptionsLatestPurchases.put(productId, purchases.getJSONObject(count - 1))
                }
            }
            val subscriptions = subscriber.getJSONObject("subscriptions")
            val expirationDates = parseDateMap("expires_date", subscriptions)
            // Map addition lets a non-subscription date replace a subscription date that has the
            // same product id.
            val purchaseDates = parseDateMap("purchase_date", subscriptions) +
                    parseDateMap("purchase_date", nonSubscriptionsLatestPurchases)
            val entitlements = subscriber.optJSONObject("entitlements")
            val requestDate = qh.a_2.b(json.getString("request_date"))
            val firstSeen = qh.a_2.b(subscriber.getString("first_seen"))
            val entitlementInfos = if (entitlements != null) {
                // LinkedHashMap keeps the entitlements in the order the JSON iterator returns
                // their keys.
                val all: MutableMap<String, gh.a_2> = LinkedHashMap()
                val entitlementIds = entitlements.keys()
                while (entitlementIds.hasNext()) {
                    val entitlementId = entitlementIds.next()
                    val entitlement = entitlements.getJSONObject(entitlementId)
                    // Entitlements with a missing or empty product_identifier are skipped.
                    val productIdentifier = entitlement.optString("product_identifier").takeIf { it.isNotEmpty() }
                    if (productIdentifier != null) {
                        // Subscriptions are checked before non-subscriptions. An entitlement whose
                        // product appears in neither is left out of the result.
                        if (subscriptions.has(productIdentifier)) {
                            all[entitlementId] = buildEntitlementInfo(
                                entitlement, entitlementId, subscriptions.getJSONObject(productIdentifier), requestDate
                            )
                        } else if (nonSubscriptionsLatestPurchases.has(productIdentifier)) {
                            all[entitlementId] = buildEntitlementInfo(
                                entitlement, entitlementId,
                                nonSubscriptionsLatestPurchases.getJSONObject(productIdentifier), requestDate
                            )
                        }
                    }
                }
                gh.b_2(all)
            } else {
                val all: Map<String, gh.a_2> = Collections.emptyMap()
                gh.b_2(all)
            }
            val managementUrl = optStringOrNull("management_url", subscriber)
            val originalPurchaseDateString = optStringOrNull("original_purchase_date", subscriber)
            val originalPurchaseDate = if (originalPurchaseDateString != null) qh.a_2.b(originalPurchaseDateString) else null
            // Includes every non-subscription product id, even those whose purchase arrays were
            // empty.
            val nonSubscriptionIds = i_2.v(nonSubscriptions.keys().asSequence().toCollection(LinkedHashSet()))
            // Defaults to 0 when schema_version is missing, and original_app_user_id defaults to
            // an empty string.
            val schemaVersion = json.optInt("schema_version")
            val originalAppUserId = subscriber.optString("original_app_user_id")
            val managementUri = if (managementUrl != null) Uri.parse(managementUrl) else null
            return gh.r_2(
                entitlementInfos, nonSubscriptionIds, expirationDates, purchaseDates, requestDate, json,
                schemaVersion, firstSeen, originalAppUserId, managementUri, originalPurchaseDate
            )
        }

        @JvmStatic
        fun callUndeliveredElement(handler: (Any?) -> Unit, element: Any?, exception: d0_2?): d0_2? {
            try {
                handler(element)
            } catch (e: Throwable) {
                // Creates a new d0_2 when there is no earlier exception or when the earlier one's
                // cause is this same throwable. Otherwise it passes e to i_2.b with the existing
                // exception and returns that existing one.
                if (exception == null || exception.cause === e) {
                    return d0_2("Exception in undelivered element handler for $element", e)
                }
                i_2.b(exception, e)
            }
            return exception
        }

        @JvmStatic
        fun checkNotNullFromProvides(value: Any?) {
            // Throws NullPointerException for null values and does nothing otherwise.
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /** Bit 2 of [defaultsMask] replaces [context] with the empty context. */
        @JvmStatic
        fun collectAsState(flow: aj.c_2<*>, initial: Any?, context: CoroutineContext, composer: d0.g_2, defaultsMask: Int): k1<Any?> {
            var coroutineContext = context
            composer.e(-606625098)
            if ((defaultsMask and 2) != 0) {
                coroutineContext = EmptyCoroutineContext
            }
            // The producer is built on every call. Only the state is remembered, and the producer
            // is passed into u2_2 together with that state.
            val producer = v2(coroutineContext, flow, null)
            composer.e(-1703169085)
            composer.e(-492369756)
            var state = composer.f()
            // The initial value is used only when the state is first created. Later calls with a
            // different initial value do not reset it.
            if (state === d0.g_2.a_2.a) {
                state = createStructuralState(initial)
                composer.B(state)
            }
            composer.G()
            val result = state as k1<Any?>
            // Passes the flow and the context, together with the producer and the state, to
            // d0.u0_2.d.
            d0.u0_2.d(flow, coroutineContext, u2_2(producer, result, null), composer)
            composer.G()
            // Three groups are open at this point (the method group, the remember group and its
            // inner slot group), and this call closes the last one.
            composer.G()
            return result
        }

        @JvmStatic
        fun collectStateFlowAsState(stateFlow: v0_2<*>, composer: d0.g_2): k1<Any?> {
            composer.e(-1439883919)
            val context = EmptyCoroutineContext
            // Passes the flow's current value as the initial state, so the first composition
            // already shows it. Mask 0 keeps the empty context.
            val state = collectAsState(stateFlow, stateFlow.value, context, composer, 0)
            composer.G()
            return state
        }

        @JvmStatic
        fun showContent(host: zg.c_2, options: yc.m_2, content: k0.a_2) {
            // Wraps content in zg.a_2.b_2 before passing it to host.a with the options.
            host.a(zg.a_2.b_2(content), options)
        }

        @JvmStatic
        fun negatedRoundAwayFromZero(value: Float): Int {
            // Rounds away from zero and flips the sign: 2.3 → -3, -2.3 → 3, 0 → 0.
            return (if (value >= 0.0f) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())).toFloat().toInt() * -1
        }

        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long {
            // Reads the width from the high 32 bits of size and the height from b2.i_2.b(size).
            // Each passes through b0.d0_2.r with the same readers that offsetConstraints uses for
            // min and max, and the results are packed with ha.a_2.d.
            return ha.a_2.d(
                b0.d0_2.r((size shr 32).toInt(), b2.a_2.j(constraints), b2.a_2.h(constraints)),
                b0.d0_2.r(b2.i_2.b(size), b2.a_2.i(constraints), b2.a_2.g(constraints))
            )
        }

        @JvmStatic
        fun constrainHeight(constraints: Long, height: Int): Int {
            // Passes height to b0.d0_2.r with the constraint values that offsetConstraints reads
            // as minimum and maximum height.
            return b0.d0_2.r(height, b2.a_2.i(constraints), b2.a_2.g(constraints))
        }

        @JvmStatic
        fun constrainWidth(constraints: Long, width: Int): Int {
            // Passes width to b0.d0_2.r with the constraint values that offsetConstraints reads as
            // minimum and maximum width.
            return b0.d0_2.r(width, b2.a_2.j(constraints), b2.a_2.h(constraints))
        }

    }

    /**
     * Both casts throw ClassCastException if the client or result has another type.
     * completionSource receives true only after n1 returns, so an exception from n1 leaves it
     * incomplete.
     */
    override fun a(client: y9.a_2.e_2, result: Any?) {
        val clientImpl: ba.b_2 = client as v9.f0_2
        val completionSource = result as cb.g_2<Boolean>
        q9.i0_2.G
        val service: ua.a_2 = clientImpl.v() as v9.f_2
        service.n1(service.o(), 19)
        completionSource.b(true)
    }

    /**
     * Builds one item per cursor row, starting from the cursor's current position. Columns 1, 2
     * and 3 hold the string, the int passed to w7.a_2.b, and an optional Base64 string.
     */
    override fun apply(input: Any?): Any {
        val cursor: Cursor = input as Cursor
        t7.l_2.t
        val arrayList = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = o7.k_2.a()
            builder.b(cursor.getString(1))
            builder.c(w7.a_2.b(cursor.getInt(2)))
            val string = cursor.getString(3)
            // A null column stays null. Otherwise the string is decoded with flags 0, and
            // Base64.decode throws IllegalArgumentException on malformed input.
            builder.b = if (string == null) null else Base64.decode(string, 0)
            arrayList.add(builder.a())
        }
        return arrayList
    }

    /**
     * Starts from s0.c_2.b and folds in each change's i with s0.c_2.f. It then passes the negated
     * density.o0(64) and the total to s0.c_2.g.
     */
    override fun b(density: e1.c_2, event: e1.n_2): Long {
        val changes: List<e1.t_2> = event.a
        var sum = s0.c_2(s0.c_2.b)
        val size = changes.size
        for (i in 0 until size) {
            val change = changes[i]
            sum = s0.c_2(s0.c_2.f(sum.a, change.i))
        }
        return s0.c_2.g(-density.o0(64), sum.a)
    }

    override fun c(scope: o.k_2): o.o0_2 {
        // Ignores scope and always returns the shared n0_2.a instance.
        return n0_2.a
    }

}
