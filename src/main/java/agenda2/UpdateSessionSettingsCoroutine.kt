/*
 * Overwrites type and level in the existing user settings; nothing is written when no settings row
 * exists.
 */
package agenda2

import yoga.domain.UserType

class UpdateSessionSettingsCoroutine(
    private val userRepository: UserRepository,
    private val type: UserType,
    private val sessionCount: Int,
) {

    suspend operator fun invoke() {
        userRepository.settingsDao.getUserSettings()?.let {
            // Level is set from sessionCount.
            userRepository.settingsDao.updateSettings(it.copy(
                type = type,
                level = sessionCount,
            ))
        }
    }
}
