/*
 * Exercises B2BManager as ContentStandIn.b2bManager builds it, against the local B2B server, which
 * refuses the token and the code that these tests send. Both tests share the user.prefs file that
 * the manager reads and writes. The first test seeds a token and a cached premium flag and watches
 * both be withdrawn after start. The second checks that a refused code leaves no token behind.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class B2BPremiumTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureB2BRunning()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The same preferences file that b2bManager hands the manager.
     */
    private val prefs = context.getSharedPreferences("user.prefs", 0)

    /**
     * A fresh manager for each call, so it reads the preferences as they stand at that moment.
     */
    private fun manager() = ContentStandIn.b2bManager(context)

    @Test
    fun aStoredTokenOrCachedFlagGivesPremiumOnlyUntilTheServerRefuses() = runBlocking {
        prefs.edit().putString("b2b.token", "token-the-app-wrote").putBoolean("b2bManager.isPremium", true).commit()
        val manager = manager()
        // Before start, premium comes only from the cached flag.
        assertTrue(manager.premiumState.value)
        manager.start()
        withTimeout(10_000) { manager.premiumState.first { !it } }
        // The cached flag is written back as false later than the state changes, so it is polled;
        // a missing key reads as true and keeps the loop going.
        withTimeout(10_000) { while (prefs.getBoolean("b2bManager.isPremium", true)) Thread.sleep(20) }
    }

    @Test
    fun aCompanyCodeSentToTheRefusingServerFailsAndLeavesTheUserFree() = runBlocking {
        val manager = manager()
        val result = manager.registerWithCode("ABCDE")
        assertTrue(result.isFailure)
        assertFalse(manager.premiumState.value)
        assertFalse(prefs.contains("b2b.token"))
    }
}
