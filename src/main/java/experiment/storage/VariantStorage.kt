/*
 * Contract for storing variants by key, clearing them, and reading them all back.
 */
package experiment.storage

import experiment.model.Variant

interface VariantStorage {

    fun put(
        key: String,
        variant: Variant
    )

    fun clear()

    fun getAll(): LinkedHashMap<String, Variant>
}
