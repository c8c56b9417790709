package app.session2

import yoga.domain.TrainingType
import yoga.domain.UserType

/**
 * focus is a plain List, so it may be empty or repeat a TrainingType.
 */
data class UserSettings(
    val id: Long,
    val type: UserType,
    val level: Int,
    val focus: List<TrainingType>,
)
