/*
 * Serializable marker that attaches one MarkerEntityDto to a numeric time.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class MarkerDto(
    val id: String,
    val time: Double,
    val entity: MarkerEntityDto,
) {
    companion object
}
