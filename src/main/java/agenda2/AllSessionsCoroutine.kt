/*
 * Loads every session from the repository's remote source, unfiltered and unsorted.
 */
package agenda2

import yoga.domain.Session

suspend fun allSessions(repository: SessionRepository): List<Session> =
    repository.remoteSource.loadSessions()
