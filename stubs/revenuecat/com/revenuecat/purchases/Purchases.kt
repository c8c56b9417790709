// Stand-in for the RevenueCat purchases SDK (a billing service, not rebuilt here): the members
// the app calls. No store is ever reached, so every customer is unpaid; only a test's own call
// (grantEntitlementForTest) can make an entitlement active.
package com.revenuecat.purchases

class Purchases private constructor(val appUserID: String) {
    private val entitlements = mutableMapOf<String, EntitlementInfo>()
    private val attributes = mutableMapOf<String, String?>()

    fun collectDeviceIdentifiers() {
        attributes["\$deviceIdentifiersCollected"] = "true"
    }

    fun setAppsflyerID(appsflyerID: String?) {
        attributes["\$appsflyerId"] = appsflyerID
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(CustomerInfo(EntitlementInfos(synchronized(entitlements) { entitlements.toMap() })))
    }

    fun grantEntitlementForTest(identifier: String) {
        synchronized(entitlements) { entitlements[identifier] = EntitlementInfo(identifier, true) }
    }

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        var debugLogsEnabled = false

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: "\$RCAnonymousID").also { instance = it }
    }
}

fun interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
}

fun Purchases.getCustomerInfoWith(onSuccess: (CustomerInfo) -> Unit) = getCustomerInfo(onSuccess)

class CustomerInfo internal constructor(val entitlements: EntitlementInfos)

class EntitlementInfos internal constructor(val all: Map<String, EntitlementInfo>)

class EntitlementInfo internal constructor(val identifier: String, val isActive: Boolean)
