package workoutsync

import android.content.Context
import app.health.Workout
import kotlinx.coroutines.CoroutineDispatcher
import logging.ExceptionLogger
import mapping.WorkoutMapper
import room.RoomContentHandler
import room.RoomHandlerFactory

/** Handlers on the workout table of a provider, sharing this factory's mapper, logger and dispatcher. */
class WorkoutRepositoryFactory(
    private val context: Context,
    private val mapper: WorkoutMapper,
    private val exceptionLogger: ExceptionLogger,
    private val dispatcher: CoroutineDispatcher
) : RoomHandlerFactory<Workout> {
    override fun createHandler(authority: String): RoomContentHandler<Workout> =
        RoomContentHandler(context, authority, "workout", mapper, exceptionLogger, dispatcher)
}
