// Part of the RevenueCat stand-in (see Purchases.kt).
package com.revenuecat.purchases

import android.content.Context

/**
 * Only context, API key and user ID are kept here; the SDK's other configuration options do not
 * exist.
 */
class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null
        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }
        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}
