package com.evrobex.android.yogacoach.features.sessiondetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evrobex.android.yogacoach.R
import agenda2.SessionRepository
import app.equipment.EquipmentItemUiState
import app.pose.PoseItemUiState
import app.viewmodel.ViewModelBase
import com.evrobex.android.yogacoach.navArgs
import resources.StringResolver
import yoga.domain.SessionType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the details screen once, from the session whose id comes in the navigation arguments; the
 * state stays at its default until the load finishes.
 */
class SessionDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val sessionRepository: SessionRepository,
    private val resourcesProvider: StringResolver,
) : ViewModelBase<SessionDetailsUIState, SessionDetailsEvent>(SessionDetailsUIState()) {

    /**
     * Read once at construction, so the id cannot change for the life of this view model.
     */
    private val sessionId = savedStateHandle.navArgs<SessionDetailsNavArgs>().id

    init {
        viewModelScope.launch {
            // The lookup runs on the repository's dispatcher, and the state update below runs back
            // in the viewModelScope context.
            withContext(sessionRepository.dispatcher) {
                sessionRepository.getSession(sessionId)
            }.let { session ->
                if (session != null) {
                    // A null session leaves the default SessionDetailsUIState in place, with no
                    // error state set.
                    updateUiState {
                        val sessionLevel = resourcesProvider.getFormattedString(
                            R.string.Session_difficulty_subtitle,
                            aj.g_2.u0(session.level, resourcesProvider)
                        )
                        // The converted total is divided by 60 before formatting, so 1500 becomes
                        // 25.
                        val sessionDuration = resourcesProvider.getFormattedString(
                            R.string.Session_difficulty_title,
                            cj.i_2.y(session.totalDuration) / 60
                        )
                        val sessionFavoriteIcon =
                            if (session.favorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off
                        // Each style shares its icon with its dark variant.
                        val sessionTypeIcon = when (session.type) {
                            SessionType.Hatha -> R.drawable.ic_hatha
                            SessionType.Vinyasa -> R.drawable.ic_vinyasa
                            SessionType.Yin -> R.drawable.ic_yin
                            SessionType.HathaDark -> R.drawable.ic_hatha
                            SessionType.VinyasaDark -> R.drawable.ic_vinyasa
                            SessionType.YinDark -> R.drawable.ic_yin
                        }
                        // Fixed list that is the same for every session and does not read the
                        // session.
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
                        // One item per pose, in the session's order, each subtitled with its own
                        // converted duration.
                        val poses = session.poses.map { pose ->
                            PoseItemUiState(
                                id = pose.id,
                                imageUrl = pose.imageUrl,
                                title = pose.name,
                                subtitle = resourcesProvider.getFormattedString(
                                    R.string.Common_duration_seconds,
                                    cj.i_2.y(pose.duration)
                                )
                            )
                        }
                        // Replaces the whole state rather than copying the previous one, so any
                        // field not set here goes back to its default.
                        SessionDetailsUIState(
                            sessionImageUrl = session.imageUrl,
                            sessionName = session.name,
                            sessionLevel = sessionLevel,
                            sessionLevelDescription = session.description,
                            sessionDuration = sessionDuration,
                            sessionFavoriteIcon = sessionFavoriteIcon,
                            sessionTypeIcon = sessionTypeIcon,
                            equipment = equipment,
                            poses = poses
                        )
                    }
                }
            }

        }

    }


}
