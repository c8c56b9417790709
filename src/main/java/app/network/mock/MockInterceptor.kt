/*
 * Acts as an OkHttp interceptor that answers a request with a canned JSON response when a mock
 * rule matches, and otherwise passes the request on down the chain. Rules are checked in list
 * order, and the first match supplies the status code, the status message and the body text.
 */
package app.network.mock

import logging.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor(private val mockRules: List<MockRule>) : Interceptor {
    @Suppress("MagicNumber")
    override fun intercept(chain: Interceptor.Chain): Response {
        val path = chain.request().url.toUri().toString()
        Logger.i("[MOCK INTERCEPTOR] url:$path")

        // matches() is given no request, so each rule decides from its own state; when no rule
        // matches, let is skipped and mockedResponse is null.
        val mockedResponse = mockRules.firstOrNull { it.matches() }?.let { mockRule ->
            Logger.i("[MOCK INTERCEPTOR] mock response:${mockRule.message()}")
            val responseBuilder = Response.Builder()
                .request(chain.request())
                .code(mockRule.code())
                .protocol(Protocol.HTTP_2)
                .message(mockRule.message())

            // Response.Builder changes itself in place, so the returned builder can be ignored and
            // build below still includes the body and header.
            responseBuilder
                .body(
                    mockRule.message().toByteArray().toResponseBody("application/json".toMediaType())
                )
                .addHeader("content-type", "application/json")

            responseBuilder.build()
        }
        return mockedResponse ?: run {
            Logger.i("[MOCK INTERCEPTOR] standard call")
            chain.proceed(chain.request())
        }
    }
}
