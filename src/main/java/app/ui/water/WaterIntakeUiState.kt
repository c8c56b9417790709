/*
 * Holds the snapshot the water card renders; defaults give a visible, empty card at zero progress.
 */
package app.ui.water

data class WaterIntakeUiState(
    val isVisible: Boolean = true,
    val requireWaterText: String = "",
    val waterText: String = "",
    val waterTextVisible: Boolean = true,
    val progress: Float = 0f,
    val progressVisible: Boolean = true,
    val loadingVisible: Boolean = false,
)
