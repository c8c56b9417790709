/*
 * Holds what the session-details screen renders. The defaults give blank text, zero progress, the
 * favorite-off and journal icons, and empty equipment and pose lists.
 */
package sessiondetails

import app.equipment.EquipmentItemUiState
import app.pose.PoseItemUiState
import com.evrobex.android.yogacoach.R

data class SessionDetailsUIState(
    val imageUrl: String? = null,
    val title: String = "",
    val level: String = "",
    val description: String = "",
    val duration: String = "",
    val progress: Float = 0f,
    val favoriteIcon: Int = R.drawable.ic_favorite_off,
    val yogaIcon: Int = R.drawable.ic_journal,
    val equipmentItemStates: List<EquipmentItemUiState> = emptyList(),
    val poseItemStates: List<PoseItemUiState> = emptyList(),
)
