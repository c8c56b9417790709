package experiment.model

/**
 * Variant (value and payload) and source.
 *
 * @property variant A variant associated with a flag
 * @property source The source the variant came from.
 */
data class VariantAndSource(
    val variant: Variant,
    val source: Int,
)
