package result

/** Runs action on the failure of this result, if it failed; the result stays as it is. */
inline fun <T> Result<T>.mapLeft(action: (Throwable) -> Unit): Result<T> = onFailure(action)
