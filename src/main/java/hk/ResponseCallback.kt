/*
 * Resumes the continuation with the whole response whatever its status, so the caller checks
 * success itself. Only onFailure resumes with an exception.
 */
package hk

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xi.CancellableContinuation
import xi.CancellableContinuationImpl

class ResponseCallback(continuation: CancellableContinuationImpl<Response<Any?>>) :
    Callback<Any?> {
    @JvmField
    val continuation: CancellableContinuation<Response<Any?>> = continuation

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
