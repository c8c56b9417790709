/*
 * Exercises MoneyManager, built the way the app builds it. Starting it sets up the Purchases
 * shared instance with the user id, and RefreshUserInfoContinuation updates isPremiumState and the
 * "moneyManager.isPremium" preference. The first test checks that a stored premium value is
 * cleared until an entitlement is granted. The second checks that setup fails without the INTERNET
 * permission and that premium stays false. In each test StartCoroutine runs first, and any refresh
 * comes after it.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.identity.UserIdProvider
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.revenuecat.purchases.Purchases
import config.EnvironmentConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import money.manager.MoneyManager
import money.manager.MoneyManagerConfiguration
import money.manager.RefreshUserInfoContinuation
import money.manager.StartCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.AppsFlyersTracker

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class MoneyManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val users = object : UserIdProvider { override suspend fun getUserId() = "1700000000000654321" }

    // as AppComponent's binding 5 builds it
    private fun manager() = MoneyManager(context, users, MoneyManagerConfiguration(), EnvironmentConfig(),
        AppsFlyersTracker(context, users), AppLifecycleObserver(), Dispatchers.IO, context.getSharedPreferences("user.prefs", 0))

    @Test
    fun theStoreReportsNotPremiumUntilAnEntitlementIsActive() = runBlocking<Unit> {
        // The permission is granted explicitly because setup rejects a context without it, as the
        // second test shows.
        shadowOf(context).grantPermissions("android.permission.INTERNET")
        // Stores a stale premium value, which the refresh must overwrite.
        context.getSharedPreferences("user.prefs", 0).edit().putBoolean("moneyManager.isPremium", true).commit()
        val manager = manager()
        StartCoroutine(manager)()
        // After start, the shared instance uses the id given by users.
        assertEquals("1700000000000654321", Purchases.sharedInstance.appUserID)
        RefreshUserInfoContinuation(manager)()
        // Waits for the state to turn false; the next line waits for the preference too, and its
        // default of true keeps it waiting while the key is missing.
        withTimeout(5000) { manager.isPremiumState.first { !it } }
        withTimeout(5000) { while (context.getSharedPreferences("user.prefs", 0).getBoolean("moneyManager.isPremium", true)) Thread.sleep(20) }

        // Grants the configured premium entitlement; refreshing again must then turn the state
        // true within 5 s.
        Purchases.sharedInstance.grantEntitlementForTest(MoneyManagerConfiguration().premiumEntitlementId)
        RefreshUserInfoContinuation(manager)()
        withTimeout(5000) { manager.isPremiumState.first { it } }
    }

    @Test
    fun setupStopsWithoutTheInternetPermission() {
        shadowOf(context).denyPermissions("android.permission.INTERNET")
        val manager = manager()
        // the setup job fails on its own; runTest collects that failure instead of leaving it to a later test
        val failure = assertThrows(IllegalArgumentException::class.java) { runTest { StartCoroutine(manager)() } }
        assertEquals("Purchases requires INTERNET permission.", failure.message)
        // The failed setup leaves the state at false.
        assertFalse(manager.isPremiumState.value)
    }
}
