/*
 * Resumes a coroutine continuation with the result of a call. A successful response resumes with
 * its body. A successful response with a null body instead fails with a
 * KotlinNullPointerException, which names the declaring class and method taken from the Invocation
 * tag on the request.
 */
package hk

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import xi.CancellableContinuation
import xi.CancellableContinuationImpl

class NullBodyCallback(continuation: CancellableContinuationImpl<Any?>) : Callback<Any?> {
    @JvmField
    val continuation: CancellableContinuation<Any?> = continuation

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // Throws a NullPointerException here if the request has no Invocation tag, and the
                // continuation is then not resumed.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e =
                    KotlinNullPointerException(
                        "Response from " +
                                method.declaringClass.name +
                                '.' +
                                method.name +
                                " was null but response body type was declared as non-null")
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            // Any unsuccessful response fails with an HttpException wrapping the whole response,
            // and its body is never examined.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
