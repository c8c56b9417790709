/*
 * Resolves a session by id, preferring the stored record and falling back to the loaded session
 * list.
 */
package agenda2

import kotlinx.coroutines.withContext
import yoga.domain.Session

class SessionLookupCoroutine(
    private val repository: SessionRepository,
    private val sessionId: String,
) {

    suspend operator fun invoke(): Session? {
        repository.dao.getById(sessionId)?.let {
            repository.findSession(it)?.let { return it }
        }

        // Not stored yet: search the preloaded sessions instead
        return withContext(repository.dispatcher) {
            repository.loadSessions()
        }.firstOrNull { it.id == sessionId }
    }
}
