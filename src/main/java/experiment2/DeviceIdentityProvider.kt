package experiment2

import experiment.model.k_2
import experiment.model.l_2
import android.provider.Settings

/**
 * The user ID is captured once, when the client is built, and is not re-read on each call.
 */
class DeviceIdentityProvider(
    val manager: FeatureFlipManager,
    val userIdProvider: String,
) : l_2 {
    override fun a(): k_2 {
        // If the device ID lookup fails, the user ID is still set and the device ID is left unset.
        val deviceId = try {
            Settings.Secure.getString(manager.context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val builder = k_2.a_2()
        builder.a = userIdProvider
        if (deviceId != null) {
            builder.b = deviceId
        }
        return builder.a()
    }
}
