/*
 * Serializable order entry whose block_id key maps to blockId and may be null.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompositionDto(
    val order: String,
    @SerialName("block_id") val blockId: String?
) {
}
