package billing

import kotlinx.coroutines.flow.Flow

/** The B2B user token that the premium server gave this user, if any. */
interface UserStore {
    val tokenFlow: Flow<String?>
}
