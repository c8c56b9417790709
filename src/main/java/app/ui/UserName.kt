package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The user's name, kept in userinfo.prefs under user_name (the content provider's userName); empty when none is kept. */
object UserName {
    @Composable
    fun current(): String = LocalContext.current.getSharedPreferences("userinfo.prefs", Context.MODE_PRIVATE).getString("user_name", null).orEmpty()
}
