/*
 * Describes a meditation by id and name, with a nullable image url and its audio tracks,
 * serialized under a fixed name.
 */
package yoga.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evrobex.android.yogacoach.data.domains.Meditation")
data class Meditation(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val audios: List<MediationAudio>,
) {
    companion object
}
