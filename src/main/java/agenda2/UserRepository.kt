/*
 * Holds the settings DAO and the IO dispatcher used by callers.
 */
package agenda2

import app.session.db.SettingsDao
import app.session2.UserSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UserRepository(
    val settingsDao: SettingsDao,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Reads on ioDispatcher and throws IllegalStateException when no settings exist.
     */
    suspend fun loadUserSettingsGuaranteed(): UserSettings = withContext(ioDispatcher) {
        checkNotNull(settingsDao.getUserSettings()) {
            "User should have settings"
        }
    }
}
