/*
 * Serializable wrapper holding the content payload under one data field.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppContentDto(
    val data: ContentDto
) {
}
