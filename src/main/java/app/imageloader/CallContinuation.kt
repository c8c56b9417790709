/*
 * Adapts a callback-style call to a coroutine: a response resumes the continuation, a failure
 * resumes it with the exception, and invoking this as a cancellation handler cancels the call.
 */
package app.imageloader

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import mj.Call
import mj.Callback
import mj.Response
import qj.OkCall
import xi.CancellableContinuation
import xi.CancellableContinuationImpl

internal class CallContinuation(
    val call: Call,
    continuation: CancellableContinuationImpl<Response>,
) : Callback, Function1<Throwable?, Unit> {

    val continuation: CancellableContinuation<Response> = continuation

    override fun onFailure(call: OkCall, e: IOException) {
        // A canceled call resumes nothing, so a cancel does not surface as an IOException.
        if (call.canceled) return
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: OkCall, response: Response) {
        continuation.resume(response)
    }

    override fun invoke(cause: Throwable?) {
        try {
            // Errors from cancel are dropped.
            call.cancel()
        } catch (_: Throwable) {
        }
    }
}
