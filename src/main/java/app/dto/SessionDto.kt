/*
 * Serializable session record carrying its metadata, a level and an order, plus nested composition
 * and image lists.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionDto(
    @SerialName("id")
    val id: String,
    val name: String,
    val description: String,
    val type: String,
    val level: Int,
    val order: Int,
    val compositions: List<CompositionDto>,
    val images: List<ImageDto>,
)
