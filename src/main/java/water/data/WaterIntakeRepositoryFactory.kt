package water.data

import android.content.Context
import app.coroutines.ApplicationScope
import app.health.WaterIntake
import app.settings.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import room.RoomContentHandler
import room.RoomHandlerFactory

@Singleton
class WaterIntakeRepositoryFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scope: ApplicationScope,
    private val settings: Settings,
    private val dispatcher: CoroutineDispatcher
) : RoomHandlerFactory<WaterIntake> {
    /**
     * A new handler per provider name; every handler targets the waterIntake table and shares this
     * factory's scope, settings and dispatcher.
     */
    override fun createHandler(providerName: String): RoomContentHandler<WaterIntake> {
        return RoomContentHandler(context, providerName, "waterIntake", scope, settings, dispatcher)
    }
}
