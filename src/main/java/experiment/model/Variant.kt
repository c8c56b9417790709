package experiment.model

/**
 * Variant data.
 *
 * @property value A String value of a variant.
 * @property payload A payload of a variant
 */
data class Variant(
    val value: String? = null,
    val payload: Any? = null,
)
