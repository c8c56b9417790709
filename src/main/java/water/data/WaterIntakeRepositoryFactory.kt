package water.data

import android.content.Context
import app.health.WaterIntake
import kotlinx.coroutines.CoroutineDispatcher
import logging.ExceptionLogger
import mapping.WaterIntakeMapper
import room.RoomContentHandler
import room.RoomHandlerFactory

class WaterIntakeRepositoryFactory(
    private val context: Context,
    private val mapper: WaterIntakeMapper,
    private val exceptionLogger: ExceptionLogger,
    private val dispatcher: CoroutineDispatcher
) : RoomHandlerFactory<WaterIntake> {
    /**
     * A new handler per provider name; every handler targets the waterIntake table and shares this
     * factory's mapper, logger and dispatcher.
     */
    override fun createHandler(providerName: String): RoomContentHandler<WaterIntake> {
        return RoomContentHandler(context, providerName, "waterIntake", mapper, exceptionLogger, dispatcher)
    }
}
