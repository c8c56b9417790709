/*
 * Reports the b2b-feature flag as active only when its variant value is exactly "on".
 */
package experiment2

open class FlagFeatureFlipItem(val manager: FeatureFlipManager) {
    val key = "b2b-feature"

    suspend fun isB2BActive(): Boolean = manager.getValue(key) == "on"
}
