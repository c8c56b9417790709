/*
 * Serializable record holding one quote, its author and an id.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuoteDto(
    val id: String,
    val quote: String,
    val author: String,
)
