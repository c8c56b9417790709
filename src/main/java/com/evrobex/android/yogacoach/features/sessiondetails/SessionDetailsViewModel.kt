/*
 * Loads one session by the id in the navigation arguments and turns it into the UI state for the
 * details screen. When the view model is created, the init block fetches the session on the
 * repository's dispatcher. It then builds a SessionDetailsUIState from formatted strings, icons, a
 * fixed equipment list and one item per pose, and passes it to updateUiState. If the repository
 * returns null, the state stays at the default SessionDetailsUIState given to the base class.
 * toggleFavorite hands this view model to ToggleFavoriteJob.
 */
package com.evrobex.android.yogacoach.features.sessiondetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evrobex.android.yogacoach.R
import agenda2.SessionRepository
import app.equipment.EquipmentItemUiState
import app.pose.PoseItemUiState
import app.common.levelLabel
import app.common.typeIcon
import app.viewmodel.ViewModelBase
import com.evrobex.android.yogacoach.navArgs
import resources.StringResolver
import sessiondetails.SessionDetailsNavArgs
import sessiondetails.SessionDetailsNavEvent
import sessiondetails.SessionDetailsUIState
import sessiondetails.ToggleFavoriteJob
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val sessionRepository: SessionRepository,
    private val resourcesProvider: StringResolver,
) : ViewModelBase<SessionDetailsUIState, SessionDetailsNavEvent>(SessionDetailsUIState()) {

    /**
     * Read once at construction. It is declared above init, and Kotlin runs initializers in order,
     * so the id is already set when the load starts.
     */
    val sessionId = savedStateHandle.navArgs<SessionDetailsNavArgs>().id

    init {
        viewModelScope.launch {
            // Only the repository call runs on the repository's dispatcher. The result comes back
            // to the viewModelScope context, where the UI state is built.
            withContext(sessionRepository.dispatcher) {
                sessionRepository.getSession(sessionId)
            }.let { session ->
                if (session != null) {
                    updateUiState {
                        // The level label is inserted into the subtitle template.
                        val sessionLevel = resourcesProvider.getFormattedString(
                            R.string.Session_difficulty_subtitle,
                            levelLabel(session.level)
                        )
                        val sessionDuration = resourcesProvider.getFormattedString(
                            R.string.Session_difficulty_title,
                            session.getTotalDuration().roundToInt() / 60
                        )
                        // The icon reflects the favourite flag as loaded here. This block does not
                        // re-run when the flag changes.
                        val sessionFavoriteIcon =
                            if (session.favorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off
                        val sessionTypeIcon = typeIcon(session.type)
                        // The same four equipment items are shown for every session, whatever its
                        // data.
                        val equipment = listOf(
                            EquipmentItemUiState(
                                R.drawable.ic_mattress,
                                resourcesProvider.getString(R.string.Session_equipment_yoga_mat)
                            ),
                            EquipmentItemUiState(
                                R.drawable.ic_room,
                                resourcesProvider.getString(R.string.Session_equipment_large_room)
                            ),
                            EquipmentItemUiState(
                                R.drawable.ic_drop,
                                resourcesProvider.getString(R.string.Session_equipment_bottle_water)
                            ),
                            EquipmentItemUiState(
                                R.drawable.ic_brightness,
                                resourcesProvider.getString(R.string.Session_equipment_sunny_room)
                            )
                        )
                        // Poses keep their order. Each duration is rounded to the nearest whole
                        // number before it is formatted with the seconds string, so 29.5 becomes
                        // 30.
                        val poses = session.poses.map { pose ->
                            PoseItemUiState(
                                id = pose.id,
                                imageUrl = pose.imageUrl,
                                title = pose.name,
                                duration = resourcesProvider.getFormattedString(
                                    R.string.Common_duration_seconds,
                                    pose.duration.roundToInt()
                                )
                            )
                        }
                        // The lambda returns a whole new state, so no field of the default state
                        // carries over.
                        SessionDetailsUIState(
                            imageUrl = session.imageUrl,
                            title = session.name,
                            level = sessionLevel,
                            description = session.description,
                            duration = sessionDuration,
                            favoriteIcon = sessionFavoriteIcon,
                            yogaIcon = sessionTypeIcon,
                            equipmentItemStates = equipment,
                            poseItemStates = poses
                        )
                    }
                }
            }

        }

    }

    /** Flips the session's favourite flag, kept in the database. */
    suspend fun toggleFavorite() = ToggleFavoriteJob(this)()
}
