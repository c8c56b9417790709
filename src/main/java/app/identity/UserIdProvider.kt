package app.identity

/** The user's id, shared by every app of the suite. */
interface UserIdProvider {
    suspend fun getUserId(): String
}
