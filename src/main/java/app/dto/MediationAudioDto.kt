/*
 * Holds one decoded audio track; the snake_case keys encoded_url and hls_url map to nullable
 * properties.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediationAudioDto(
    val id: String,
    val gender: String,
    val duration: Double,
    val name: String,
    @SerialName("encoded_url")
    val encodedUrl: String?,
    @SerialName("hls_url")
    val hlsUrl: String?,
)
