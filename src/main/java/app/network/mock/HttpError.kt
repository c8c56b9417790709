/*
 * Error model for network calls: ClientError and ServerError give named objects for specific
 * status codes plus a generic fallback, while Other wraps any throwable that fits neither.
 */
package app.network.mock

sealed class HttpError {
    sealed class ClientError : HttpError() {
        object GenericClientError : ClientError()
        object BadRequestError : ClientError()
        object UnauthorizedError : ClientError()
        object ForbiddenError : ClientError()
        object NotFoundError : ClientError()
    }

    sealed class ServerError : HttpError() {
        object GenericServerError : ServerError()
        object InternalServerError : ServerError()
    }

    data class Other(val throwable: Throwable): HttpError()
}
