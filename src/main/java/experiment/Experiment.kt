/*
 * Holds one experiment assignment and presents it as two maps: plain attributes with a readable
 * source name, and one tracking entry keyed by the prefixed experiment key.
 */
package experiment

import experiment.model.ExperimentConfig
import experiment.model.Variant
import experiment.model.sourceName

class Experiment(
    config: ExperimentConfig,
    val key: String,
    val variant: Variant,
    source: Int
) {

    val attributes =
        mapOf(
            "key" to key,
            "variant" to variant.value,
            "source" to sourceName(source)
        )

    val trackingProperties: Map<String, Any?> =
        mapOf(
            "[Experiment] $key" to variant.value,
        )

}
