/*
 * Serializable pose holding a name, a duration and optional image and video links.
 */
package yoga.domain

import kotlinx.serialization.Serializable

@Serializable
data class Pose(
    val id: String,
    val name: String,
    val duration: Double,
    val imageUrl: String?,
    val frontVideoUrl: String?,
    val sideVideoUrl: String?
)
