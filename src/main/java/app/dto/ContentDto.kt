/*
 * Serializable bundle holding lists of poses, blocks, sessions, meditations and quotes as one
 * decoded payload.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContentDto(
    val poses: List<PoseDto>,
    var blocks: List<BlockDto>,
    val sessions: List<SessionDto>,
    val meditations: List<MeditationDto>,
    val quotes: List<QuoteDto>,
) {
    companion object
}
