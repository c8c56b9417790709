/*
 * Lays out the Profile tab as a column: a title bar with a single settings action, then the
 * profile content. Both share one scroll state, and the two click callbacks are passed through
 * unchanged, one to the icon button and one to ProfileScreen.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.TitleBarWithScrollState
import com.evrobex.android.yogacoach.R

/**
 * The Profile tab (SettingsMenu): the profile screen scrolling under its title bar, whose settings
 * button opens [onSettingsClick] and whose header opens [onMyProfileClick].
 */
@Composable
fun SettingsScreen(modifier: Modifier, onSettingsClick: () -> Unit, onMyProfileClick: () -> Unit) {
    // Created here and given to both the title bar and the scrolled content, so both read the same
    // scroll position.
    val scrollState = rememberScrollState()
    Column(modifier) {
        TitleBarWithScrollState(
            title = stringResource(R.string.Profile_title),
            scrollState = scrollState,
            actions = {
                IconButton(onClick = onSettingsClick) {
                    // The icon's description comes from a string resource, so screen readers
                    // announce the settings action.
                    Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.Settings_settings))
                }
            },
        )
        // verticalScroll comes before padding, so the 20 dp horizontal padding sits inside the
        // scrolled area and moves with the content.
        ProfileScreen(Modifier.verticalScroll(scrollState).padding(horizontal = 20.dp), onMyProfileClick)
    }
}
