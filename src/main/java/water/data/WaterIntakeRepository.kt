/*
 * Passes the water intake DAO, mapper and exception logger to RoomCursorProvider. They are bound
 * under path "waterIntake" with match code 2.
 */
package water.data

import app.provider.ContentSource
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import logging.ExceptionLogger
import mapping.WaterIntakeMapper
import room.RoomCursorProvider

class WaterIntakeRepository(
    database: PersonalDatabase,
    exceptionLogger: ExceptionLogger,
    mapper: WaterIntakeMapper,
) : RoomCursorProvider<DbWaterIntake>(
    ContentSource.UriInfo(path = "waterIntake", code = 2),
    database.waterIntakeDao(),
    mapper,
    exceptionLogger,
)
