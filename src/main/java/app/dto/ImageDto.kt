/*
 * Serializable image record with required id, gender and encoded URL; original_url defaults to
 * null when the input omits it.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val id: String,
    val gender: String,
    @SerialName("encoded_url") val encodedUrl: String,
    val original_url: String? = null,
) {
    companion object
}
