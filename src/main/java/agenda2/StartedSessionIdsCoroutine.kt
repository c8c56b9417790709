package agenda2

import yoga.domain.Session
import yoga.domain.SessionType

class StartedSessionIdsCoroutine(
    private val repository: SessionRepository,
    private val sessionType: SessionType,
    private val level: Int?,
) {

    suspend operator fun invoke(): List<Session> {
        // Sessions findSession cannot resolve are dropped; a null level matches any level.
        return repository.dao.getAll().filter { it.startDate != null }
            .map { repository.findSession(it) }
            .filterNotNull()
            .filter { it.type == sessionType && (level == null || it.level == level) }
    }
}
