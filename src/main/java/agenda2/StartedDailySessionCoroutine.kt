/*
 * Returns the resolved session of the user's settings type recorded within the day chosen by
 * lookupLimit, or null.
 */
package agenda2

import org.threeten.bp.LocalTime
import yoga.domain.Session

class StartedDailySessionCoroutine(
    private val repository: SessionRepository,
    private val lookupLimit: Int,
) {

    suspend operator fun invoke(): Session? {
        val sessionType = repository.database.loadUserSettingsGuaranteed().type.toSessionType()

        // The window runs from the day's first to its last instant.
        return repository.dao.findInRange(
            dayToMillis(lookupLimit, LocalTime.MIN),
            dayToMillis(lookupLimit, LocalTime.MAX),
            sessionType,
        )?.let {
            repository.findSession(it)
        }
    }
}
