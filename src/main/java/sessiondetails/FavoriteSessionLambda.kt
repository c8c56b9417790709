package sessiondetails

import agenda2.SessionRepository
import app.session2.UserSession

/**
 * Flips a session's favourite flag in the database, adding a row for a session never started;
 * the new flag, or null when the session is unknown.
 */
class FavoriteSessionLambda(
    private val sessionRepository: SessionRepository,
    private val sessionId: String,
) {
    suspend operator fun invoke(): Boolean? {
        val dao = sessionRepository.dao
        val row = dao.getById(sessionId)
        if (row != null) {
            dao.update(row.copy(isFavorite = !row.isFavorite))
            return !row.isFavorite
        }
        val session = sessionRepository.getSession(sessionId) ?: return null
        dao.insert(UserSession(session.id, session.type, null, null, 0.0, false, true))
        return true
    }
}
