/*
 * Puts the current pose's name and its length in whole seconds into the UI state.
 */
package app.sessionplayer

import kotlin.math.roundToInt
import yoga.domain.Marker

class SetMarkerReducer(private val markerInfo: Marker.Pose,
                       private val seconds: Double) : (SessionPlayerUiState) -> SessionPlayerUiState {
    override fun invoke(state: SessionPlayerUiState): SessionPlayerUiState {
        return state.copy(
            marker = markerInfo.name,
            markerLength = seconds.roundToInt())
    }
}
