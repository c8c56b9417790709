/*
 * Serializable record of one composition's media URLs, duration and markers.
 */
package yoga.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rappresenta una composizione video.
 */
@Serializable
@SerialName("com.evrobex.android.yogacoach.data.domains.VideoComposition")
data class VideoComposition(
    val id: String,
    val frontVideoUrl: String?,
    val sideVideoUrl: String?,
    val audioUrl: String?,
    val duration: Double,
    val markers: List<Marker>
) {
    /**
     * Empty companion; the serialization plugin attaches serializer() here, and extensions can
     * target it.
     */
    companion object
}
