package prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.identity.UserIdProvider
import billing.UserStore
import kotlinx.coroutines.flow.MutableStateFlow

/** The user as the B2B premium server knows them: the suite user id and the token it gave. */
class UserRepositoryImpl(
    private val preferences: SharedPreferences,
    val userIdProvider: UserIdProvider,
) : UserStore {
    override val tokenFlow = MutableStateFlow(preferences.getString("b2b.token", null))

    fun saveToken(token: String) {
        preferences.edit { putString("b2b.token", token) }
        tokenFlow.value = token
    }
}
