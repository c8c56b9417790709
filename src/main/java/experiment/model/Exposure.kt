package experiment.model

/**
 * Exposure event data.
 *
 * @property flagKey A flag key
 * @property variant A variant of the flag exposed
 */
data class Exposure(
    val flagKey: String,
    val variant: String?,
)
