package app.session.db

import app.session2.UserSettings

/** The single UserSettings row; UserSettingsDaoImpl is its generated implementation. */
interface SettingsDao {
    suspend fun getUserSettings(): UserSettings?
    suspend fun updateSettings(userSettings: UserSettings)
}
