/*
 * Exposes the workout table through RoomCursorProvider under the path "workout" with code 7,
 * reading through the personal database's workout DAO.
 */
package workout

import app.provider.ContentSource
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import logging.ExceptionLogger
import mapping.WorkoutMapper
import room.RoomCursorProvider

class DbWorkoutRepository(
    database: PersonalDatabase,
    logger: ExceptionLogger,
    mapper: WorkoutMapper
) : RoomCursorProvider<DbWorkout>(
    ContentSource.UriInfo(
        path = "workout",
        code = 7
    ),
    database.workoutDao(),
    mapper,
    logger
)
