/*
 * Resumes a continuation with the body of a successful response, including null. An unsuccessful
 * response resumes with an HttpException.
 */
package hk

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xi.CancellableContinuation
import xi.CancellableContinuationImpl

class NullableBodyCallback(continuation: CancellableContinuationImpl<Any?>) : Callback<Any?> {
    @JvmField
    val continuation: CancellableContinuation<Any?> = continuation

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    /**
     * Transport failures pass through unchanged.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
