/*
 * Shows the settings screen stretched to fill all available space and passes the settings and
 * profile click callbacks straight through to it.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.SettingsScreen

@Composable
fun SettingsMenu(
    onSettingsClick: () -> Unit,
    onMyProfileClick: () -> Unit,
) {
  val modifier = Modifier.fillMaxSize()
  SettingsScreen(modifier, onSettingsClick, onMyProfileClick)
}
