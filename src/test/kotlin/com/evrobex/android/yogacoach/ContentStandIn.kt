package com.evrobex.android.yogacoach

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import app.di.ActivityComponent
import app.di.ActivityRetainedComponent
import app.di.AppComponent
import app.di.ViewModelFactory
import app.identity.UserIdProvider
import b2b.remote.B2BRemoteService
import billing.B2BManager
import prefs.UserRepositoryImpl
import android.content.Context
import converter.KotlinSerializationConverterFactory
import converter.Serialization
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import java.net.HttpURLConnection
import java.net.URL

/** Starts the stand-in servers of stubs/ for the tests, each unless it already answers. */
object ContentStandIn {
    private fun answers(port: Int) = try {
        (URL("http://localhost:$port/").openConnection() as HttpURLConnection).run { connectTimeout = 500; responseCode > 0 }
    } catch (e: Exception) {
        false
    }

    private fun ensureRunning(program: String, port: Int) {
        if (answers(port)) return
        val process = ProcessBuilder("java", program, "$port").inheritIO().start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        repeat(100) { if (answers(port)) return; Thread.sleep(200) }
        error("the stand-in $program did not start")
    }

    fun ensureRunning() = ensureRunning("stubs/content-server/ContentServer.java", 8770)

    fun ensureB2BRunning() = ensureRunning("stubs/b2b-server/B2BServer.java", 8765)

    /** The B2B manager as AppComponent's binding 4 builds it, on the production premium URL. */
    fun b2bManager(context: Context): B2BManager {
        val prefs = context.getSharedPreferences("user.prefs", 0)
        val retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.b2b_premium_prod_url))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json".toMediaType(),
                Serialization.JsonSerialization(Json { ignoreUnknownKeys = true }))).build()
        val users = UserRepositoryImpl(prefs, object : UserIdProvider { override suspend fun getUserId() = "1700000000000123456" })
        return B2BManager(B2BRemoteService(retrofit, Dispatchers.IO, users), Dispatchers.IO, users, prefs)
    }

    /** The activity scope that MainApplication's component builds for an activity. */
    fun activityComponent(app: MainApplication): ActivityComponent {
        val retained = (app.generatedComponent() as AppComponent).retainedComponentBuilder().build() as ActivityRetainedComponent
        return retained.activityComponentBuilder().build() as ActivityComponent
    }

    /** The view-model factory that the activity scope builds for one view model's saved state. */
    fun viewModels(app: MainApplication, handle: SavedStateHandle = SavedStateHandle()) =
        activityComponent(app).viewModelComponentBuilder.savedStateHandle(handle).build() as ViewModelFactory
}

/** Waits (up to 10 s) until some node shows the text. */
fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
