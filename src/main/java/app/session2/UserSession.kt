package app.session2

import yoga.domain.SessionType

/**
 * Both dates may be null, and nothing here ties isCompleted to completeDate.
 */
data class UserSession(
    val id: String,
    val type: SessionType,
    val startDate: Long?,
    val completeDate: Long?,
    val progress: Double,
    val isCompleted: Boolean,
    val isFavorite: Boolean,
)
