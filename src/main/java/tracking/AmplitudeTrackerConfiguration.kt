package tracking

/** Amplitude project keys; the tracker uses the staging key when the environment is staging. */
data class AmplitudeTrackerConfiguration(
    val productionKey: String = "AMPLITUDE_PRODUCTION_API_KEY_PLACEHOLDER",
    val stagingKey: String = "AMPLITUDE_STAGING_API_KEY_PLACEHOLDER",
)
