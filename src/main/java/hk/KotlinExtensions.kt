package hk

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import xi.Dispatchers

// Throws this exception only after a round trip through the default dispatcher
suspend fun Exception.suspendAndThrow(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() makes the resume run on the continuation's own dispatcher rather than
            // on the Default thread.
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        })
        // Tells the caller to wait, so the throw never happens synchronously in its frame.
        COROUTINE_SUSPENDED
    }
}
