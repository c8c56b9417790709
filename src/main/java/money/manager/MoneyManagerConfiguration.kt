/*
 * Default RevenueCat API key and entitlement id read by MoneyManager.
 */
package money.manager

data class MoneyManagerConfiguration(
    val revenueCatApiKey: String = "REVENUECAT_API_KEY",
    val premiumEntitlementId: String = "yoga_subscriptions_basic"
)
