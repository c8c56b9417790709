package app.settings

/**
 * Data for one settings row; the description is optional and the arrow shows unless set to false.
 */
data class SettingsItemState(
    val type: SettingsItemType,
    val title: String,
    val description: String? = null,
    val showArrow: Boolean = true,
)
