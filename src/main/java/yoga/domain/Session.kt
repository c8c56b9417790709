/*
 * Serializable session that groups poses and video compositions under a type and level, with
 * mutable completed and favorite flags declared outside the constructor.
 */
package yoga.domain

import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val id: String,
    val name: String,
    val description: String,
    val type: SessionType,
    val level: Int,
    val order: Int,
    val imageUrl: String?,
    val poses: List<Pose>,
    val videoCompositions: List<VideoComposition>
) {
    // Not part of equals/hashCode/toString, but serialized as optional fields
    var completed: Boolean = false
    var favorite: Boolean = false

    /**
     * Sums only the video compositions' durations and ignores the poses' durations; an empty
     * composition list yields 0.0.
     */
    fun getTotalDuration(): Double {
        var totalDuration: Double = 0.0
        for (videoComposition in videoCompositions) {
            totalDuration += videoComposition.duration
        }
        return totalDuration
    }
}
