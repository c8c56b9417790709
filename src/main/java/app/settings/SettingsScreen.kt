/*
 * Links the settings view model to a stateless layout and maps row taps to actions. SettingsScreen
 * collects the model's uiState flow and passes each new value to SettingsContent. Its tap handler
 * either calls a navigation callback, opens a web page or starts the store listing.
 * SettingsContent only draws a top bar and a lazy list of SettingsItem rows from the state, and it
 * passes each tap up unchanged, so it does not depend on the view model.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.TopBar
import app.extensions.openUrl
import com.evrobex.android.yogacoach.R
import com.evrobex.android.yogacoach.features.settings.SettingsViewModel
import ui.theme.colors.extendedColors as LocalExtendedColors

@Composable
fun SettingsScreen(
    model: SettingsViewModel = hiltViewModel<SettingsViewModel>().apply {
        // Default arguments are evaluated on every call, so observeLifecycle runs on each
        // recomposition that relies on this default, not just the first one.
        observeLifecycle(LocalLifecycleOwner.current)
    },
    onBackClick: () -> Unit,
    onB2BClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // collectAsState subscribes to the flow, and reading value below makes this composable
    // recompose whenever a new state is emitted.
    val uiState = model.uiState.collectAsState()

    SettingsContent(
        state = uiState.value,
        onBackClick = onBackClick,
        onItemClick = { type ->
            when (type) {
                SettingsItemType.Subscription -> TODO()
                SettingsItemType.B2B -> onB2BClick()
                SettingsItemType.TnC -> context.openUrl("https://www.iubenda.com/terms-and-conditions/POLICY_ID")
                SettingsItemType.Privacy -> context.openUrl("https://privacy.company.example/")
                SettingsItemType.Contact -> context.openUrl("https://support.company.example/")
                SettingsItemType.Rate -> {
                    // Fall back to the web store when no market app handles the link.
                    try {
                        // The market scheme is handled by an installed store app, and packageName
                        // points the link at this app's own listing.
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${context.packageName}")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=${context.packageName}"
                                )
                            )
                        )
                    }
                }
            }
        },
        modifier = modifier
    )
}

@Composable
fun SettingsContent(
    state: SettingsUiState,
    onBackClick: () -> Unit,
    onItemClick: (SettingsItemType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Column gets a fresh Modifier and the caller's modifier goes to the LazyColumn, so caller
    // modifiers style the list, not the top bar.
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.Settings_settings),
            onBackClick = onBackClick
        )
        // This gives 10dp between rows, 4dp above the first row and 20dp below the last.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(LocalExtendedColors.current.background),
            contentPadding = PaddingValues(top = 4.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // No key is given, so rows are identified by their position; contentType uses each
            // whole state object as its type.
            items(
                state.items,
                contentType = { it },
                itemContent = { item ->
                    SettingsItem(
                        state = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(LocalExtendedColors.current.secondaryTextColor),
                        onClick = onItemClick
                    )
                }
            )
        }
    }
}

@Preview
@Composable
public fun SettingsScreenPreview(
    onBackClick: () -> Unit,
    onB2BClick: () -> Unit,
) {
    SettingsScreen(
        onBackClick = onBackClick,
        onB2BClick = onB2BClick,
        modifier = Modifier.fillMaxSize()
    )
}
