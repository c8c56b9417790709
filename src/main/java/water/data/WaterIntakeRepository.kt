package water.data

import app.coroutines.ApplicationScope
import app.settings.Settings
import com.evrobex.library.coach.content.personnal.PersonalDatabase
import app.provider.ContentSource
import javax.inject.Inject
import javax.inject.Singleton
import room.RoomCursorProvider

/**
 * Serves waterIntake rows under the content path of the same name, at version 2.
 */
@Singleton
class WaterIntakeRepository @Inject constructor(
    database: PersonalDatabase,
    settings: Settings,
    scope: ApplicationScope
) : RoomCursorProvider<DbWaterIntake>(
    uriInfo = ContentSource.UriInfo(path = "waterIntake", version = 2),
    dao = database.notesDao,
    scope = scope,
    settings = settings
)
