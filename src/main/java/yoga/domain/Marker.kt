/*
 * Defines the closed set of markers (angle, pose and loop), each serialized with its own fixed
 * serial name.
 */
package yoga.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, only the three nested classes implement it, so serialization
 * knows every subtype.
 */
@Serializable
sealed interface Marker {
    @Serializable
    @SerialName("com.evrobex.android.yogacoach.data.domains.Marker.Angle")
    data class Angle(
        val position: Double,
        val angle: String,
    ) : Marker {
        companion object
    }

    @Serializable
    @SerialName("com.evrobex.android.yogacoach.data.domains.Marker.Pose")
    data class Pose(
        val position: Double,
        val name: String?,
    ) : Marker {
        companion object
    }

    /**
     * Unlike the other markers, a loop spans a start and an end position and carries a count.
     */
    @Serializable
    @SerialName("com.evrobex.android.yogacoach.data.domains.Marker.Loop")
    data class Loop(
        val startPosition: Double,
        val endPosition: Double,
        val count: Int,
    ) : Marker {
        companion object
    }

    companion object

}
