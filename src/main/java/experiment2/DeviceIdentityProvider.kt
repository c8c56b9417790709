/*
 * Builds the Experiment user from a fixed user ID plus the device's Android ID when it can be
 * read.
 */
package experiment2

import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.ExperimentUserProvider
import android.provider.Settings

class DeviceIdentityProvider(
    val manager: FeatureFlipManager,
    val userId: String,
) : ExperimentUserProvider {
    override fun getUser(): ExperimentUser {
        // A failed lookup is logged and leaves the device ID unset, so getUser still returns a
        // user.
        val deviceId = try {
            Settings.Secure.getString(manager.context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val builder = ExperimentUser.Builder()
        builder.userId(userId)
        if (deviceId != null) {
            builder.deviceId(deviceId)
        }
        return builder.build()
    }
}
