/*
 * Runs a suspending call and wraps its value in NetworkResult.Success, or turns any thrown error
 * except cancellation into an HttpError inside NetworkResult.Failure.
 */
package app.network.mock

import app.result.NetworkResult
import app.http.HttpException
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> runNetwork(block: suspend () -> T): NetworkResult<T> {
    return try {
        NetworkResult.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val error = when (e) {
            is HttpException -> when (e.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST ->  HttpError.ClientError.BadRequestError
                HttpURLConnection.HTTP_UNAUTHORIZED -> HttpError.ClientError.UnauthorizedError
                HttpURLConnection.HTTP_FORBIDDEN -> HttpError.ClientError.ForbiddenError
                HttpURLConnection.HTTP_NOT_FOUND -> HttpError.ClientError.NotFoundError
                in HttpURLConnection.HTTP_BAD_REQUEST.until(500) -> HttpError.ClientError.GenericClientError
                HttpURLConnection.HTTP_INTERNAL_ERROR -> HttpError.ServerError.InternalServerError
                in HttpURLConnection.HTTP_INTERNAL_ERROR.until(600) -> HttpError.ServerError.GenericServerError
                else -> HttpError.Other(e)
            }
            else -> HttpError.Other(e)
        }
        NetworkResult.Failure(error = error)
    }
}
