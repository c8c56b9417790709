/*
 * Serializable content block with level, duration and lists of images, videos, audios and markers.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class BlockDto(
    val id: String,
    val name: String,
    val level: Int,
    val duration: Double,
    val images: List<ImageDto>,
    val videos: List<VideoDto>,
    val audios: List<AudioDto>,
    val markers: List<MarkerDto>
) {
}
