/*
 * Immutable UI state pairing an icon resource id with label text.
 */
package app.equipment

public data class EquipmentItemUiState(
    val icon: Int,
    val text: String,
)
