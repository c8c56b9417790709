/*
 * Serializable video record whose snake_case keys encoded_url and hls_url map onto camelCase
 * properties.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoDto(
    @SerialName("id")
    val id: String,
    val gender: String,
    val angle: String,
    val duration: Double,
    @SerialName("encoded_url")
    val encodedUrl: String,
    @SerialName("hls_url")
    val hlsUrl: String
)
