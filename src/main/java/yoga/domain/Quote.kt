/*
 * Serializable quote text paired with its author; neither field may be null.
 */
package yoga.domain

import kotlinx.serialization.Serializable

@Serializable
data class Quote(val quote: String, val author: String)
