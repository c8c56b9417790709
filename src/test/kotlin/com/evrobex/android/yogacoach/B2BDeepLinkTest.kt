/*
 * Checks that a deep link handed to the AppsFlyer SDK reaches the B2B onboarding view model as a
 * LoadingEvent.Start carrying the link's code. The view model is wired by hand, and its remote
 * session source is given the same DeepLinkManager it uses. The test starts awaiting the first UI
 * effect before it sends the link. It then pumps the main looper between coroutine yields so that
 * the SDK callback and the view model's work can run.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.identity.UserIdProvider
import app.suite.ui.LoadingEvent
import com.appsflyer.AppsFlyerLib
import com.evrobex.library.coach.ui.b2b.B2BOnboardingViewModel
import config.EnvironmentConfig
import deeplink.DeepLinkManager
import experiment2.ExperimentConfiguration
import experiment2.FeatureFlipManager
import experiment2.FlagFeatureFlipItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import remote.RemoteSessionSource
import repository.RepositoryBundle
import tracking.AppsFlyersTracker

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class B2BDeepLinkTest {
    @Test
    fun aDeepLinkCarryingACodeOpensTheCodeSheetWithIt() = runBlocking {
        val context: Application = ApplicationProvider.getApplicationContext()
        val users = object : UserIdProvider { override suspend fun getUserId() = "1700000000000444444" }
        // built as the app's view-model factory builds it
        val manager = DeepLinkManager()
        val model = B2BOnboardingViewModel(
            RepositoryBundle(context, Dispatchers.IO, FlagFeatureFlipItem(FeatureFlipManager(context, ExperimentConfiguration(), EnvironmentConfig(), users, Dispatchers.IO))),
            manager, RemoteSessionSource(AppsFlyersTracker(context, users), manager))
        // Collection starts before the link is sent, so the first effect emitted after it is the
        // one awaited.
        val event = async { model.uiEffects.first() }
        // Twenty rounds of idling the main looper and yielding let the view model's start-up work
        // settle before the link arrives.
        repeat(20) { ShadowLooper.idleMainLooper(); kotlinx.coroutines.yield() }
        AppsFlyerLib.getInstance().performOnDeepLinking(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://coach.example/b2b?deep_link_value=ABCDE")), context)
        // Pumping stops as soon as the awaited effect has been collected, with at most 50 rounds.
        repeat(50) { if (event.isActive) { ShadowLooper.idleMainLooper(); kotlinx.coroutines.yield() } }
        // The expected code is the link's deep_link_value parameter, ABCDE.
        assertEquals(LoadingEvent.Start("ABCDE"), event.await())
    }
}
