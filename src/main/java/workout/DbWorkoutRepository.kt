package workout

import app.provider.Contract
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import logging.ExceptionLogger
import mapping.RowMapper
import room.RoomCursorProvider

/**
 * Serves DbWorkout rows under the "workout" authority, version 7, reading through the profile DAO.
 */
class DbWorkoutRepository(
    database: PersonalDatabase,
    logger: ExceptionLogger,
    mapper: RowMapper
) : RoomCursorProvider<DbWorkout>(
    Contract.UriInfo(
        authority = "workout",
        version = 7
    ),
    database.profileDao(),
    mapper,
    logger
)
