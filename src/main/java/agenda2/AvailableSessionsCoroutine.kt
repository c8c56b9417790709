/*
 * Returns the remote sessions of one category and level that are not already among the
 * repository's started sessions, sorted by ascending order. The started sessions are read on the
 * repository's dispatcher before the remote load, and exclusion relies on Session equality.
 */
package agenda2

import kotlinx.coroutines.withContext
import yoga.domain.Session
import yoga.domain.SessionType

suspend fun availableSessions(
    repository: SessionRepository,
    category: SessionType,
    level: Int,
): List<Session> {
    val started =
        withContext(repository.dispatcher) { repository.startedSessions(category, level) }
    val remote = repository.remoteSource.loadSessions()
    return remote
        .filter { it !in started }
        .filter { it.type == category && it.level == level }
        .sortedWith(fieldComparator)
}

private val fieldComparator: Comparator<Session> =
    Comparator { left, right -> left.order compareTo right.order }
