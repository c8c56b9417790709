package app.weight

import app.provider.ContentSource
import bj.c_2
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import room.RoomCursorProvider

/**
 * Serves DbWeight rows through RoomCursorProvider under the "weight" content source path.
 */
class WeightRepository(
    database: PersonalDatabase,
    executor: lf.a_2,
    observer: c_2,
) :RoomCursorProvider<DbWeight>(
    ContentSource.UriInfo("weight", 4),
    database.sessionDao,
    observer,
    executor,
)
