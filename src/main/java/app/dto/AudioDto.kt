/*
 * Serializable audio record; JSON keys encoded_url and hls_url map to camelCase properties.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudioDto(
    val id: String,
    val gender: String,
    val duration: Double,
    @SerialName("encoded_url") val encodedUrl: String,
    @SerialName("hls_url") val hlsUrl: String
) {
}
