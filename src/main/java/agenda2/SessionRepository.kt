package agenda2

import app.session.db.SessionDao
import app.session2.UserSession
import kotlinx.coroutines.CoroutineDispatcher
import yoga.domain.Session
import yoga.domain.SessionType

/**
 * The catalogue's sessions (remoteSource) joined with the user's stored rows (dao) and settings
 * (database).
 */
class SessionRepository(
    val remoteSource: ContentRepository,
    val database: UserRepository,
    val dao: SessionDao,
    val dispatcher: CoroutineDispatcher,
) {

    suspend fun loadSessions(): List<Session> = remoteSource.loadSessions()

    /** The catalogue session of a stored row, with the row's completed and favourite flags. */
    suspend fun findSession(userSession: UserSession): Session? =
        loadSessions().firstOrNull { it.id == userSession.id }?.let {
            it.copy().apply {
                completed = userSession.isCompleted
                favorite = userSession.isFavorite
            }
        }

    suspend fun startedSessions(type: SessionType, level: Int?): List<Session> =
        StartedSessionIdsCoroutine(this, type, level)()

    suspend fun getSession(id: String): Session? = SessionLookupCoroutine(this, id)()
}
