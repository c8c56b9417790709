package agenda2

class UpdateSessionSettingsCoroutine(
    private val userRepository: UserRepository,
    private val type: Int,
    private val sessionCount: Int,
) {

    suspend operator fun invoke() {
        // Does nothing when no settings row exists yet; sessionCount is stored as level.
        userRepository.settingsDao.getSettings()?.let {
            userRepository.settingsDao.updateSettings(it.copy(
                type = type,
                level = sessionCount,
            ))
        }
    }
}
