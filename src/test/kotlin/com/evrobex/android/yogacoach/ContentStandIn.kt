package com.evrobex.android.yogacoach

import agenda2.ContentRepository
import android.content.Context
import content.ContentApi
import content.ContentApiClient
import converter.KotlinSerializationConverterFactory
import converter.Serialization
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import serialization.ContentStorage
import java.net.HttpURLConnection
import java.net.URL

/** Starts stubs/content-server (the catalogue's stand-in) for the tests, unless it already answers. */
object ContentStandIn {
    private const val URL_EN = "http://localhost:8770/en.json"

    private fun answers() = try {
        (URL(URL_EN).openConnection() as HttpURLConnection).run { connectTimeout = 500; responseCode == 200 }
    } catch (e: Exception) {
        false
    }

    fun ensureRunning() {
        if (answers()) return
        val process = ProcessBuilder("java", "stubs/content-server/ContentServer.java", "8770").inheritIO().start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        repeat(100) { if (answers()) return; Thread.sleep(200) }
        error("the content stand-in did not start")
    }

    /** The content repository as the app's component builds it (Retrofit on the content base URL). */
    fun contentRepository(context: Context): ContentRepository {
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.content_base_url))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json".toMediaType(), Serialization.JsonSerialization(Json)))
            .build()
        return ContentRepository(ContentApiClient(retrofit.create(ContentApi::class.java)), ContentStorage(context), Dispatchers.IO)
    }
}
