/*
 * Serves weight rows through the shared Room cursor provider under UriInfo "weight" with number 4,
 * and hands the DAO, mapper and exception logger to that base class.
 */
package app.weight

import app.provider.ContentSource
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import logging.ExceptionLogger
import mapping.WeightMapper
import room.RoomCursorProvider

class WeightRepository(
    database: PersonalDatabase,
    exceptionLogger: ExceptionLogger,
    mapper: WeightMapper,
) :RoomCursorProvider<DbWeight>(
    ContentSource.UriInfo("weight", 4),
    database.weightDao(),
    mapper,
    exceptionLogger,
)
