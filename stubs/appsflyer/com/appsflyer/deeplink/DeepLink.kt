// Part of the AppsFlyer stand-in (see AppsFlyerLib.kt).
package com.appsflyer.deeplink

class DeepLink(val deepLinkValue: String?)

class DeepLinkResult(val status: Status, val deepLink: DeepLink?) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
}

fun interface DeepLinkListener {
    fun onDeepLinking(result: DeepLinkResult)
}
