package money.manager

import kotlinx.coroutines.launch
import logging.Logger

class RefreshUserInfoContinuation(
    private val owner: MoneyManager,
) {

    suspend operator fun invoke() {
        Logger.log("[MoneyManager] - refreshUserInfo")
        val purchases = gh.y_2.c_2.a()
        // The callback cannot suspend, so the state update is launched on the owner's scope and
        // runs after the callback returns.
        gh.d_2.a(purchases) { customerInfo: gh.r_2 ->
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
