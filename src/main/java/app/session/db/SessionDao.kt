/*
 * Declares the suspend queries over stored user sessions: single-row lookups by id, by type or by
 * date range, lists by type, favourites or all rows, plus insert and update.
 */
package app.session.db

import app.session2.UserSession
import yoga.domain.SessionType

/** The UserSession table; SessionDaoImpl is its generated implementation. */
interface SessionDao {
    suspend fun insert(session: UserSession)
    suspend fun getById(id: String): UserSession?
    suspend fun getByTypes(types: List<SessionType>): List<UserSession>
    suspend fun getLatestIncompleteByType(type: SessionType): UserSession?
    suspend fun findInRange(dateFrom: Long, dateTo: Long, type: SessionType): UserSession?
    suspend fun update(session: UserSession)
    suspend fun getFavorites(): List<UserSession>
    /**
     * Returns at most one row, not a list, even though it takes several types.
     */
    suspend fun getCompletedInRange(dateFrom: Long, dateTo: Long, types: List<SessionType>): UserSession?
    suspend fun getAll(): List<UserSession>
}
