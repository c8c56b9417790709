/*
 * Immutable session record: type, nullable start and completion Longs, progress, completed and
 * favourite flags.
 */
package app.session2

import yoga.domain.SessionType

data class UserSession(
    @JvmField val id: String,
    @JvmField val type: SessionType,
    @JvmField val startDate: Long?,
    @JvmField val completeDate: Long?,
    @JvmField val progress: Double,
    @JvmField val isCompleted: Boolean,
    @JvmField val isFavorite: Boolean,
)
