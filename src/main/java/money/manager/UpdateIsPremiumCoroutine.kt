/*
 * Sets the in-memory premium state and persists it under the key that MoneyManager reads at
 * construction.
 */
package money.manager

class UpdateIsPremiumCoroutine(
    private val owner: MoneyManager,
    private val isPremium: Boolean,
) {

    suspend operator fun invoke() {
        owner.isPremiumState.value = isPremium
        val editor = owner.preferences
        val isPremium = isPremium
        // Writes only when the stored value differs, and a missing key counts as false.
        if (isPremium != editor.getBoolean("moneyManager.isPremium", false)) {
            editor.edit().apply {
                putBoolean("moneyManager.isPremium", isPremium)
                apply()
            }
        }
    }
}
