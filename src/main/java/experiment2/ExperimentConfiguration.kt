/*
 * Holds both deployment keys; FeatureFlipManager picks one by its staging flag.
 */
package experiment2

data class ExperimentConfiguration(
    val productionKey: String = "PRODUCTION_DEPLOYMENT_KEY_PLACEHOLDER",
    val stagingKey: String = "STAGING_DEPLOYMENT_KEY_PLACEHOLDER",
)
