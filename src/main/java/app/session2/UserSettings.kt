/*
 * Immutable user settings: user type, integer level and a list of training focuses.
 */
package app.session2

import yoga.domain.TrainingType
import yoga.domain.UserType

data class UserSettings(
    @JvmField val id: Long,
    @JvmField val type: UserType,
    @JvmField val level: Int,
    @JvmField val focus: List<TrainingType>,
)
