package com.evrobex.android.yogacoach

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.identity.UserIdProvider
import app.settings.SettingsItemType
import com.evrobex.android.yogacoach.features.settings.SettingsViewModel
import config.EnvironmentConfig
import experiment2.ExperimentConfiguration
import experiment2.FeatureFlipManager
import experiment2.FlagFeatureFlipItem
import experiment2.start
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import resources.StringResolver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureB2BRunning()
    }

    @Test
    fun aFreeUserSeesTheB2BEntryToDiscoverAndTheUpgradeText() {
        val context: Application = ApplicationProvider.getApplicationContext()
        val flags = FeatureFlipManager(context, ExperimentConfiguration(), EnvironmentConfig(),
            object : UserIdProvider { override suspend fun getUserId() = "1700000000000333333" }, Dispatchers.IO)
        runBlocking { flags.start() }
        // built as the app's view-model factory builds it
        val model = SettingsViewModel(ContentStandIn.b2bManager(context), FlagFeatureFlipItem(flags), StringResolver(context))
        model.observeLifecycle(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        repeat(300) { if (model.uiState.value.items.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        with(model.uiState.value) {
            assertEquals(listOf(SettingsItemType.B2B, SettingsItemType.TnC, SettingsItemType.Privacy, SettingsItemType.Contact, SettingsItemType.Rate), items.map { it.type })
            assertEquals("Discover" to true, items[0].description to items[0].showArrow)
            assertEquals(Triple(true, false, "Upgrade to premium"), Triple(isFree, isB2B, upgradeCta))
        }
    }
}
