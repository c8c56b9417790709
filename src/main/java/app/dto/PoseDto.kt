/*
 * Serializable pose record pairing its name with image and video lists.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class PoseDto(
    val id: String,
    val name: String,
    val images: List<ImageDto>,
    val videos: List<VideoDto>,
)
