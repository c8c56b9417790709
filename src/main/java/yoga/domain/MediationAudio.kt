/*
 * Describes one named audio track with a duration and a nullable url, serialized under a fixed
 * name.
 */
package yoga.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evrobex.android.yogacoach.data.domains.MediationAudio")
data class MediationAudio(
    val name: String,
    val duration: Double,
    val url: String?,
) {
    companion object
}
