/*
 * Serializable meditation record bundling its images and audio tracks; parent may be null.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class MeditationDto(
    val id: String,
    val name: String,
    val parent: String?,
    val images: List<ImageDto>,
    val audios: List<MediationAudioDto>,
)
