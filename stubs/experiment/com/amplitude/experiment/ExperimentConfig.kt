// Part of the Amplitude Experiment stand-in (see Experiment.kt).
package com.amplitude.experiment

class ExperimentConfig private constructor(val instanceName: String, val userProvider: ExperimentUserProvider?) {
    class Builder {
        private var instanceName = "\$default_instance"
        private var userProvider: ExperimentUserProvider? = null
        fun instanceName(instanceName: String) = apply { this.instanceName = instanceName }
        fun userProvider(userProvider: ExperimentUserProvider?) = apply { this.userProvider = userProvider }
        fun build() = ExperimentConfig(instanceName, userProvider)
    }
}

interface ExperimentUserProvider {
    fun getUser(): ExperimentUser
}

/**
 * Keeps only the two ids; the SDK's user also has fields such as user properties.
 */
class ExperimentUser private constructor(val userId: String?, val deviceId: String?) {
    class Builder {
        private var userId: String? = null
        private var deviceId: String? = null
        fun userId(userId: String?) = apply { this.userId = userId }
        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }
        fun build() = ExperimentUser(userId, deviceId)
    }
}
