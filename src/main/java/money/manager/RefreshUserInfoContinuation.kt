/*
 * Fetches customer info from the configured Purchases singleton and passes the resulting premium
 * flag to UpdateIsPremiumCoroutine.
 */
package money.manager

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlinx.coroutines.launch
import logging.Logger

class RefreshUserInfoContinuation(
    private val owner: MoneyManager,
) {

    suspend operator fun invoke() {
        Logger.log("[MoneyManager] - refreshUserInfo")
        val purchases = Purchases.sharedInstance
        // The callback can run after invoke has returned, so the update is launched on the owner's
        // scope rather than in the caller's coroutine.
        purchases.getCustomerInfoWith { customerInfo: CustomerInfo ->
            Logger.log("[MoneyManager] - refreshUserInfo - isPremium:${owner.isPremium(customerInfo)}")
            val isPremium = owner.isPremium(customerInfo)
            owner.scope.launch {
                UpdateIsPremiumCoroutine(
                    owner = owner,
                    isPremium = isPremium
                ).invoke()
            }
        }
    }
}
