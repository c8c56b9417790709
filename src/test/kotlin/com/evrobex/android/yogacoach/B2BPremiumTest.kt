package com.evrobex.android.yogacoach

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.identity.UserIdProvider
import b2b.remote.B2BRemoteService
import billing.B2BManager
import converter.KotlinSerializationConverterFactory
import converter.Serialization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.UserRepositoryImpl
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class B2BPremiumTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureB2BRunning()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("user.prefs", 0)

    // as AppComponent's binding 4 builds it, on the production premium URL
    private fun manager(): B2BManager {
        val retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.b2b_premium_prod_url))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json".toMediaType(),
                Serialization.JsonSerialization(Json { ignoreUnknownKeys = true }))).build()
        val users = UserRepositoryImpl(prefs, object : UserIdProvider { override suspend fun getUserId() = "1700000000000123456" })
        return B2BManager(B2BRemoteService(retrofit, Dispatchers.IO, users), Dispatchers.IO, users, prefs)
    }

    @Test
    fun aStoredTokenOrCachedFlagGivesPremiumOnlyUntilTheServerRefuses() = runBlocking {
        prefs.edit().putString("b2b.token", "token-the-app-wrote").putBoolean("b2bManager.isPremium", true).commit()
        val manager = manager()
        assertTrue(manager.premiumState.value)
        manager.start()
        withTimeout(10_000) { manager.premiumState.first { !it } }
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
