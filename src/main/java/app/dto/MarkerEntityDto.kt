/*
 * Serializable marker payload whose kind comes from the __typename key, with optional pose, end,
 * count and angle fields.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarkerEntityDto(
    @SerialName("__typename") val type: String,
    @SerialName("pose_id") val poseId: String? = null,
    val end: Double? = null,
    val count: Int? = null,
    val angle: String? = null,
) {
    companion object
}
