// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service, not rebuilt here): the
// members the app calls. It keeps its device id and the events logged to it in this process,
// resolves deep links from the link itself, and sends nothing.
package com.appsflyer

import android.content.Context
import android.content.Intent
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import java.util.UUID

class AppsFlyerLib private constructor() {
    private var uid: String? = null
    var customerUserId: String? = null
        private set
    var isStarted = false
        private set
    val loggedEvents = mutableListOf<Pair<String, Map<String, Any?>>>()

    fun init(devKey: String, listener: Any?, context: Context) = this

    fun start(context: Context) {
        isStarted = true
    }

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    /** A device id made once per install, like the SDK's. */
    @Synchronized
    fun getAppsFlyerUID(context: Context): String = uid ?: context.getSharedPreferences("appsflyer-data", 0).run {
        getString("uid", null) ?: "${System.currentTimeMillis()}-${UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE}"
            .also { edit().putString("uid", it).apply() }
    }.also { uid = it }

    private var deepLinkListener: DeepLinkListener? = null

    fun subscribeForDeepLink(listener: DeepLinkListener) {
        deepLinkListener = listener
    }

    /** Resolves the intent's link: its deep_link_value parameter, as a unified deep link carries it. */
    fun performOnDeepLinking(intent: Intent, context: Context) {
        val value = intent.data?.getQueryParameter("deep_link_value")
        deepLinkListener?.onDeepLinking(
            if (value != null) DeepLinkResult(DeepLinkResult.Status.FOUND, DeepLink(value)) else DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null)
        )
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        synchronized(loggedEvents) { loggedEvents += eventName to (eventValues ?: emptyMap()) }
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }
}
